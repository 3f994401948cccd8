/*
 * Converts GeoFix to and from a kotlinx.serialization format using a four-element descriptor, with
 * lat, lng, accuracy_m and provider at indices 0 to 3. serialize always writes the coordinates and
 * writes the optional pair only when it is needed. deserialize reads elements in whatever order
 * the decoder yields them and records each index seen as a bit. It then hands that mask to
 * GeoFix's checking constructor. childSerializers lists the per-index serializers in descriptor
 * order.
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeoFixSerializer implements GeneratedSerializer {
    public static final GeoFixSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built because the descriptor is given this
        // serializer. Element order fixes the indices that GeoFix's bit masks depend on, and the
        // boolean marks an element optional.
        GeoFixSerializer geoFixSerializer = new GeoFixSerializer();
        INSTANCE = geoFixSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.GeoFix", geoFixSerializer, 4);
        serialDesc.addElement("lat", false);
        serialDesc.addElement("lng", false);
        serialDesc.addElement("accuracy_m", true);
        serialDesc.addElement("provider", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for a non-GeoFix argument. The null check then throws
        // before any output is started.
        GeoFix geoFix = (GeoFix) obj;
        Intrinsics.checkNotNullParameter(geoFix, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeDoubleElement(serialDesc, 0, geoFix.lat);
        output.encodeDoubleElement(serialDesc, 1, geoFix.lng);
        // Optional fields are written only when set or when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || geoFix.accuracyM != null) {
            // A null accuracyM reaches this call only when the format encodes defaults, and it is
            // then written as an explicit null.
            output.encodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, geoFix.accuracyM);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || geoFix.provider != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, geoFix.provider);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDesc);
        // These zero placeholders never reach a GeoFix when a coordinate is absent, because its
        // bit stays clear and the constructor throws.
        double lat = 0.0d;
        double lng = 0.0d;
        Double accuracyM = null;
        String provider = null;
        int bitMask0 = 0;
        boolean done = false;
        while (!done) {
            int index = reader.decodeElementIndex(serialDesc);
            // -1 is the decoder's end-of-structure marker. Any index other than -1 or 0 to 3
            // throws UnknownFieldException.
            if (index == -1) {
                done = true;
            } else if (index == 0) {
                lat = reader.decodeDoubleElement(serialDesc, 0);
                bitMask0 |= 1;
            } else if (index == 1) {
                lng = reader.decodeDoubleElement(serialDesc, 1);
                bitMask0 |= 2;
            } else if (index == 2) {
                // The current value is passed as the previous one. A repeated element overwrites
                // it and ORs in the same bit again, which changes nothing in the mask.
                accuracyM = (Double) reader.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer.INSTANCE, accuracyM);
                bitMask0 |= 4;
            } else if (index == 3) {
                provider = (String) reader.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, provider);
                bitMask0 |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDesc);
        return new GeoFix(bitMask0, lat, lng, accuracyM, provider);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // The optional elements get nullable wrappers, so null is a legal value at indices 2 and
        // 3.
        return new KSerializer[]{doubleSerializer, doubleSerializer, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
