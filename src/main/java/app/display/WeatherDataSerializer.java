package app.display;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class WeatherDataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final WeatherDataSerializer instance;

    static {
        WeatherDataSerializer weatherDataSerializer = new WeatherDataSerializer();
        instance = weatherDataSerializer;
        // The descriptor lists seven fields; their order gives the indexes used in both encoding
        // and decoding.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.WeatherData", weatherDataSerializer, 7);
        serialDesc.addElement("location", true);
        serialDesc.addElement("units", true);
        serialDesc.addElement("temp", true);
        serialDesc.addElement("code", true);
        serialDesc.addElement("wind", true);
        serialDesc.addElement("daily", true);
        serialDesc.addElement("stale", true);
        descriptor = serialDesc;
    }

    // Fields equal to their defaults are written only when the format asks for defaults.
    @Override
    public final void serialize(Encoder encoder, Object value) {
        WeatherData self = (WeatherData) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder it = encoder.beginStructure(descriptor2);
        boolean encodeLocation = it.shouldEncodeElementDefault(descriptor2, 0);
        String location = self.location;
        if (encodeLocation || !Intrinsics.areEqual(location, "")) {
            it.encodeStringElement(descriptor2, 0, location);
        }
        boolean encodeUnits = it.shouldEncodeElementDefault(descriptor2, 1);
        String units = self.units;
        if (encodeUnits || !Intrinsics.areEqual(units, "metric")) {
            it.encodeStringElement(descriptor2, 1, units);
        }
        boolean encodeTemp = it.shouldEncodeElementDefault(descriptor2, 2);
        double temp = self.temp;
        // Double.compare keeps -0.0 apart from 0.0, so a negative zero is still written.
        if (encodeTemp || Double.compare(temp, 0.0) != 0) {
            it.encodeDoubleElement(descriptor2, 2, temp);
        }
        boolean encodeCode = it.shouldEncodeElementDefault(descriptor2, 3);
        int code = self.code;
        if (encodeCode || code != 0) {
            it.encodeIntElement(descriptor2, 3, code);
        }
        boolean encodeWind = it.shouldEncodeElementDefault(descriptor2, 4);
        double wind = self.wind;
        if (encodeWind || Double.compare(wind, 0.0) != 0) {
            it.encodeDoubleElement(descriptor2, 4, wind);
        }
        boolean encodeDaily = it.shouldEncodeElementDefault(descriptor2, 5);
        List daily = self.daily;
        if (encodeDaily || !Intrinsics.areEqual(daily, EmptyList.INSTANCE)) {
            it.encodeSerializableElement(descriptor2, 5, (KSerializer) WeatherData.childSerializers[5], daily);
        }
        boolean encodeStale = it.shouldEncodeElementDefault(descriptor2, 6);
        boolean stale = self.stale;
        if (encodeStale || stale) {
            it.encodeBooleanElement(descriptor2, 6, stale);
        }
        it.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder it = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = WeatherData.childSerializers;
        List daily = null;
        int bitMask = 0;
        int code = 0;
        boolean stale = false;
        String location = null;
        String units = null;
        double temp = 0.0d;
        double wind = 0.0d;
        boolean reading = true;
        while (reading) {
            int index$iv = it.decodeElementIndex(descriptor2);
            switch (index$iv) {
                // -1 marks the end of the structure.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    location = it.decodeStringElement(descriptor2, 0);
                    // Bits run 1, 2, 4 up to 64 for field indexes 0 to 6.
                    bitMask |= 1;
                    continue;
                case 1:
                    units = it.decodeStringElement(descriptor2, 1);
                    bitMask |= 2;
                    continue;
                case 2:
                    temp = it.decodeDoubleElement(descriptor2, 2);
                    bitMask |= 4;
                    continue;
                case 3:
                    code = it.decodeIntElement(descriptor2, 3);
                    bitMask |= 8;
                    continue;
                case 4:
                    wind = it.decodeDoubleElement(descriptor2, 4);
                    bitMask |= 16;
                    continue;
                case 5:
                    // The list read so far is passed in so a repeated field can be merged with it.
                    daily = (List) it.decodeSerializableElement(descriptor2, 5, kSerializerArr[5], daily);
                    bitMask |= 32;
                    continue;
                case 6:
                    stale = it.decodeBooleanElement(descriptor2, 6);
                    bitMask |= 64;
                    continue;
                default:
                    // An index outside the seven fields stops decoding with an error.
                    throw new UnknownFieldException(index$iv);
            }
        }
        it.endStructure(descriptor2);
        // Missing fields are left for WeatherData to fill from its defaults, as bitMask shows.
        return new WeatherData(bitMask, location, units, temp, code, wind, daily, stale);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor: two strings, a double, an int, a double, the list, a
        // boolean.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, WeatherData.childSerializers[5], BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
