package player.net;

import A3.KSerializer;
import A3.UnknownFieldException;
import C3.SerialDescriptor;
import D3.CompositeDecoder;
import D3.CompositeEncoder;
import D3.Decoder;
import D3.Encoder;
import E3.GeneratedSerializer;
import E3.IntSerializer;
import E3.LongSerializer;
import E3.PluginGeneratedSerialDescriptor;
import E3.StringSerializer;
import a.a_2;
import f3.Intrinsics;

/**
 * Maps Health to eight elements; only uptime_s, index 3, is required.
 */
public final class HealthSerializer implements GeneratedSerializer {
    public static final HealthSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HealthSerializer healthSerializer = new HealthSerializer();
        INSTANCE = healthSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Health", healthSerializer, 8);
        // Index order here must match bit order in Health's constructor: cpu_pct is bit 0 up to
        // rssi as bit 7.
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
        Intrinsics.e(health, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.a(serialDesc);
        // Optional fields are written only when set or when the format asks for defaults.
        if (output.A(serialDesc) || health.cpuPct != null) {
            output.y(serialDesc, 0, IntSerializer.INSTANCE, health.cpuPct);
        }
        if (output.A(serialDesc) || health.memPct != null) {
            output.y(serialDesc, 1, IntSerializer.INSTANCE, health.memPct);
        }
        if (output.A(serialDesc) || health.temperatureC != null) {
            output.y(serialDesc, 2, IntSerializer.INSTANCE, health.temperatureC);
        }
        // uptime_s is always written, since readers require it.
        output.encodeLongElement(serialDesc, 3, health.uptimeS);
        // A null optional is left out unless the format asks for defaults, in which case an
        // explicit null is written.
        if (output.A(serialDesc) || health.diskFreeBytes != null) {
            output.y(serialDesc, 4, LongSerializer.INSTANCE, health.diskFreeBytes);
        }
        if (output.A(serialDesc) || health.cacheBytes != null) {
            output.y(serialDesc, 5, LongSerializer.INSTANCE, health.cacheBytes);
        }
        if (output.A(serialDesc) || health.network != null) {
            output.y(serialDesc, 6, StringSerializer.INSTANCE, health.network);
        }
        if (output.A(serialDesc) || health.rssi != null) {
            output.y(serialDesc, 7, IntSerializer.INSTANCE, health.rssi);
        }
        output.b(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.a(serialDesc);
        Integer cpuPct = null;
        Integer memPct = null;
        Integer temperatureC = null;
        Long diskFreeBytes = null;
        Long cacheBytes = null;
        String network = null;
        Integer rssi = null;
        // 0 is a placeholder; if uptime_s never arrives the constructor throws instead of using
        // it.
        long uptimeS = 0;
        boolean done = false;
        int bitMask0 = 0;
        while (!done) {
            int index = reader.u(serialDesc);
            // -1 ends decoding; any index outside 0 to 7 throws UnknownFieldException.
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    cpuPct = (Integer) reader.t(serialDesc, 0, IntSerializer.INSTANCE, cpuPct);
                    bitMask0 |= 1;
                    break;
                case 1:
                    memPct = (Integer) reader.t(serialDesc, 1, IntSerializer.INSTANCE, memPct);
                    bitMask0 |= 2;
                    break;
                case 2:
                    temperatureC = (Integer) reader.t(serialDesc, 2, IntSerializer.INSTANCE, temperatureC);
                    bitMask0 |= 4;
                    break;
                case 3:
                    uptimeS = reader.o(serialDesc, 3);
                    // Bit 8 is the one the Health constructor requires.
                    bitMask0 |= 8;
                    break;
                case 4:
                    diskFreeBytes = (Long) reader.t(serialDesc, 4, LongSerializer.INSTANCE, diskFreeBytes);
                    // 16, 32, 64 and 128 are bits 4 to 7, matching indexes 4 to 7.
                    bitMask0 |= 16;
                    break;
                case 5:
                    cacheBytes = (Long) reader.t(serialDesc, 5, LongSerializer.INSTANCE, cacheBytes);
                    bitMask0 |= 32;
                    break;
                case 6:
                    network = (String) reader.t(serialDesc, 6, StringSerializer.INSTANCE, network);
                    bitMask0 |= 64;
                    break;
                case 7:
                    rssi = (Integer) reader.t(serialDesc, 7, IntSerializer.INSTANCE, rssi);
                    bitMask0 |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        reader.b(serialDesc);
        return new Health(bitMask0, cpuPct, memPct, temperatureC, uptimeS, diskFreeBytes, cacheBytes, network, rssi);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializerU = a_2.u(IntSerializer.INSTANCE);
        KSerializer kSerializerU2 = a_2.u(IntSerializer.INSTANCE);
        KSerializer kSerializerU3 = a_2.u(IntSerializer.INSTANCE);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Only the uptime serializer is non-nullable; the other seven are wrapped so null can pass
        // through.
        KSerializer[] kSerializerArr = {kSerializerU, kSerializerU2, kSerializerU3, longSerializer, a_2.u(longSerializer), a_2.u(longSerializer), a_2.u(StringSerializer.INSTANCE), a_2.u(IntSerializer.INSTANCE)};
        return kSerializerArr;
    }
}
