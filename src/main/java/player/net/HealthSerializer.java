/*
 * Maps Health to an eight-element descriptor, cpu_pct through rssi, at indices 0 to 7 in field
 * order. serialize always writes uptime_s at index 3, and writes each other element only when it
 * is non-null or the format encodes defaults. deserialize loops over element indices from the
 * decoder, stores each value in a local and sets bit n for index n. It passes the mask to Health's
 * checking constructor, which throws unless bit 3 was seen. childSerializers supplies the matching
 * per-index serializers.
 */
package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class HealthSerializer implements GeneratedSerializer {
    public static final HealthSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must be assigned before the descriptor, because the descriptor receives this
        // serializer. Adding, removing or reordering elements shifts the indices, which would
        // break the bit masks in Health and the switch below.
        HealthSerializer healthSerializer = new HealthSerializer();
        INSTANCE = healthSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Health", healthSerializer, 8);
        serialDesc.addElement("cpu_pct", true);
        serialDesc.addElement("mem_pct", true);
        serialDesc.addElement("temperature_c", true);
        serialDesc.addElement("uptime_s", false);
        serialDesc.addElement("disk_free_bytes", true);
        serialDesc.addElement("cache_bytes", true);
        serialDesc.addElement("network", true);
        serialDesc.addElement("rssi", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Health health = (Health) obj;
        // The cast rejects non-Health objects, and the null check rejects null before
        // beginStructure is called.
        Intrinsics.checkNotNullParameter(health, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Optional fields are written only when set or when the format asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || health.cpuPct != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, health.cpuPct);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || health.memPct != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, health.memPct);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || health.temperatureC != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, health.temperatureC);
        }
        // uptime_s is required and primitive, so it is written unconditionally, between the
        // optional indices 2 and 4.
        output.encodeLongElement(serialDesc, 3, health.uptimeS);
        if (output.shouldEncodeElementDefault(serialDesc, 4) || health.diskFreeBytes != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, health.diskFreeBytes);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || health.cacheBytes != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, health.cacheBytes);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || health.network != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, health.network);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || health.rssi != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, health.rssi);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDesc);
        Integer cpuPct = null;
        Integer memPct = null;
        Integer temperatureC = null;
        Long diskFreeBytes = null;
        Long cacheBytes = null;
        String network = null;
        Integer rssi = null;
        // uptimeS starts at 0, but that placeholder never reaches a Health when uptime_s is
        // absent. Bit 8 stays clear and the constructor throws.
        long uptimeS = 0;
        boolean done = false;
        int bitMask0 = 0;
        while (!done) {
            int index = reader.decodeElementIndex(serialDesc);
            switch (index) {
                // Reaching -1 is the only way out of the loop other than an exception.
                case -1:
                    done = true;
                    break;
                case 0:
                    // The current local is passed as the previous value. A duplicate element
                    // replaces it and ORs in the same bit again.
                    cpuPct = (Integer) reader.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, cpuPct);
                    bitMask0 |= 1;
                    break;
                case 1:
                    memPct = (Integer) reader.decodeNullableSerializableElement(serialDesc, 1, IntSerializer.INSTANCE, memPct);
                    bitMask0 |= 2;
                    break;
                case 2:
                    temperatureC = (Integer) reader.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, temperatureC);
                    bitMask0 |= 4;
                    break;
                case 3:
                    uptimeS = reader.decodeLongElement(serialDesc, 3);
                    bitMask0 |= 8;
                    break;
                case 4:
                    diskFreeBytes = (Long) reader.decodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, diskFreeBytes);
                    bitMask0 |= 16;
                    break;
                case 5:
                    cacheBytes = (Long) reader.decodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, cacheBytes);
                    bitMask0 |= 32;
                    break;
                case 6:
                    network = (String) reader.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, network);
                    bitMask0 |= 64;
                    break;
                case 7:
                    rssi = (Integer) reader.decodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, rssi);
                    bitMask0 |= 128;
                    break;
                // Any index outside 0 to 7 throws UnknownFieldException, so adding a descriptor
                // element without a matching case fails here.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDesc);
        // The presence check runs in the constructor, only after endStructure has consumed the
        // whole object.
        return new Health(bitMask0, cpuPct, memPct, temperatureC, uptimeS, diskFreeBytes, cacheBytes, network, rssi);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must line up with descriptor indices 0 to 7. Only index 3 is
        // non-nullable; every other slot gets a nullable wrapper.
        KSerializer kSerializerU = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer kSerializerU2 = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer kSerializerU3 = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer[] kSerializerArr = {kSerializerU, kSerializerU2, kSerializerU3, longSerializer, BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        return kSerializerArr;
    }
}
