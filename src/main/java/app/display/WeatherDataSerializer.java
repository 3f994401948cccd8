/*
 * Reads and writes WeatherData through kotlinx.serialization as a structure of seven optional
 * elements, indexed 0 to 6. serialize writes each element only when it differs from its default or
 * the format asks for defaults. deserialize collects whatever elements arrive into locals, records
 * which ones it saw in a bit mask and hands both to the WeatherData constructor. The list element
 * uses the serializer held in WeatherData.childSerializers, which childSerializers also returns at
 * the same index.
 */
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
    /**
     * The order of the addElement calls fixes the indices used by both serialize and deserialize;
     * reordering them would shift every index.
     */
    private static final SerialDescriptor descriptor;
    public static final WeatherDataSerializer instance;

    static {
        WeatherDataSerializer weatherDataSerializer = new WeatherDataSerializer();
        instance = weatherDataSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.playback.WeatherData", weatherDataSerializer, 7);
        // true marks the element as optional, so input may leave it out without a missing-field
        // error.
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
        WeatherData weather = (WeatherData) value;
        Intrinsics.checkNotNullParameter(weather, "value");
        SerialDescriptor sd = descriptor;
        CompositeEncoder composite = encoder.beginStructure(sd);
        boolean encodeLocation = composite.shouldEncodeElementDefault(sd, 0);
        String location = weather.location;
        // The defaults compared against, in index order, are an empty string, metric, 0.0, 0, 0.0,
        // an empty list and false; an empty location is skipped unless defaults are requested.
        if (encodeLocation || !Intrinsics.areEqual(location, "")) {
            composite.encodeStringElement(sd, 0, location);
        }
        boolean encodeUnits = composite.shouldEncodeElementDefault(sd, 1);
        String units = weather.units;
        if (encodeUnits || !Intrinsics.areEqual(units, "metric")) {
            composite.encodeStringElement(sd, 1, units);
        }
        boolean encodeTemp = composite.shouldEncodeElementDefault(sd, 2);
        double temp = weather.temp;
        // Double.compare tells -0.0 and NaN apart from 0.0, so a temperature of -0.0 is still
        // written while exactly 0.0 is dropped.
        if (encodeTemp || Double.compare(temp, 0.0) != 0) {
            composite.encodeDoubleElement(sd, 2, temp);
        }
        boolean encodeCode = composite.shouldEncodeElementDefault(sd, 3);
        int code = weather.code;
        if (encodeCode || code != 0) {
            composite.encodeIntElement(sd, 3, code);
        }
        boolean encodeWind = composite.shouldEncodeElementDefault(sd, 4);
        double wind = weather.wind;
        if (encodeWind || Double.compare(wind, 0.0) != 0) {
            composite.encodeDoubleElement(sd, 4, wind);
        }
        boolean encodeDaily = composite.shouldEncodeElementDefault(sd, 5);
        List daily = weather.daily;
        // A standard empty list compares equal to EmptyList, so an empty daily list is skipped
        // just like the default.
        if (encodeDaily || !Intrinsics.areEqual(daily, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(sd, 5, (KSerializer) WeatherData.childSerializers[5], daily);
        }
        boolean encodeStale = composite.shouldEncodeElementDefault(sd, 6);
        boolean stale = weather.stale;
        // When defaults are not requested, only a true stale flag is written.
        if (encodeStale || stale) {
            composite.encodeBooleanElement(sd, 6, stale);
        }
        composite.endStructure(sd);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor sd = descriptor;
        CompositeDecoder composite = decoder.beginStructure(sd);
        KSerializer[] childSerializers = WeatherData.childSerializers;
        List daily = null;
        // Each decoded element sets its own bit, with index n giving bit 1 << n; input holding
        // only temp and stale leaves seen at 4 | 64 = 68.
        int seen = 0;
        int code = 0;
        boolean stale = false;
        String location = null;
        String units = null;
        double temp = 0.0d;
        double wind = 0.0d;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal, and any index outside 0 to 6 is
            // rejected below.
            int index = composite.decodeElementIndex(sd);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    location = composite.decodeStringElement(sd, 0);
                    seen |= 1;
                    continue;
                case 1:
                    units = composite.decodeStringElement(sd, 1);
                    seen |= 2;
                    continue;
                case 2:
                    temp = composite.decodeDoubleElement(sd, 2);
                    seen |= 4;
                    continue;
                case 3:
                    code = composite.decodeIntElement(sd, 3);
                    seen |= 8;
                    continue;
                case 4:
                    wind = composite.decodeDoubleElement(sd, 4);
                    seen |= 16;
                    continue;
                case 5:
                    // The list decoded so far is passed in as the previous value, so a format may
                    // merge a repeated daily element with the earlier one.
                    daily = (List) composite.decodeSerializableElement(sd, 5, childSerializers[5], daily);
                    seen |= 32;
                    continue;
                case 6:
                    stale = composite.decodeBooleanElement(sd, 6);
                    seen |= 64;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(sd);
        // Missing fields are left for WeatherData to fill from its defaults, as the seen bits show.
        return new WeatherData(seen, location, units, temp, code, wind, daily, stale);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, WeatherData.childSerializers[5], BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
