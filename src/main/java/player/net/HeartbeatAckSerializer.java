/*
 * Converts HeartbeatAck to and from a two-element structure whose wire names, server_time and
 * manifest_version, are fixed once in the static descriptor. serialize always writes server_time.
 * It writes manifest_version only when the encoder asks for defaults or the value is not empty.
 * deserialize accepts the elements in any order the decoder reports, records a bit in seen for
 * each one read, and passes the values and the bitmask to the HeartbeatAck constructor.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HeartbeatAckSerializer implements GeneratedSerializer {
    public static final HeartbeatAckSerializer INSTANCE = new HeartbeatAckSerializer();
    private static final SerialDescriptor descriptor;

    /**
     * Lists the element serializers in descriptor order; both elements are strings.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HeartbeatAck ack = (HeartbeatAck)value;
        Intrinsics.checkNotNullParameter(ack, "value");
        SerialDescriptor descriptor = HeartbeatAckSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, ack.serverTime);
        // With a Json whose encodeDefaults is set, shouldEncodeElementDefault returns true and ""
        // is written out. Otherwise an empty version is left out and comes back as the default on
        // decode.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(ack.manifestVersion, "")) {
            output.encodeStringElement(descriptor, 1, ack.manifestVersion);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HeartbeatAckSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String serverTime = null;
        String manifestVersion = null;
        boolean reading = true;
        int seen = 0;

        while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
                // -1 is CompositeDecoder.DECODE_DONE, which means the structure has no more
                // elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    serverTime = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    manifestVersion = input.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                // Only an index outside the descriptor's range 0..1 lands here; the decoder turns
                // input keys into indices by way of the descriptor.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        // Missing server_time is caught in the constructor via bit 0.
        return new HeartbeatAck(seen, serverTime, manifestVersion);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.HeartbeatAck", INSTANCE, 2);
        serialDescriptor.addElement("server_time", false);
        // The boolean is the optional flag: server_time must appear, while manifest_version may be
        // omitted.
        serialDescriptor.addElement("manifest_version", true);
        descriptor = serialDescriptor;
    }
}
