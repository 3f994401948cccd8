/*
 * Converts HeartbeatResponse to and from four elements: a required server_time and the optional
 * manifest_version, commands and next_poll_s. serialize leaves out an optional element whose value
 * equals its default ("", the empty list, 30) unless the encoder asks for defaults. deserialize
 * collects the values and a bit per element read. The commands serializer comes from
 * HeartbeatResponse.childSerializers at index 2, so that array and the descriptor must keep the
 * same element order.
 */
package player.net;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HeartbeatResponseSerializer implements GeneratedSerializer {
    public static final HeartbeatResponseSerializer INSTANCE = new HeartbeatResponseSerializer();
    private static final SerialDescriptor descriptor;

    /**
     * The order must match the descriptor: two strings, then the command list serializer taken
     * from HeartbeatResponse, then an int for next_poll_s.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = HeartbeatResponse.childSerializers;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HeartbeatResponse response = (HeartbeatResponse)value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor descriptor = HeartbeatResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, response.serverTime);
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(response.manifestVersion, "")) {
            output.encodeStringElement(descriptor, 1, response.manifestVersion);
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(response.commands, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 2, HeartbeatResponse.childSerializers[2], response.commands);
        }

        // A nextPollS of 30 is left out unless defaults are requested, while 15 is always written.
        // This literal must equal the default restored on decode, or a dropped 30 would come back
        // as a different value.
        if (output.shouldEncodeElementDefault(descriptor, 3) || response.nextPollS != 30) {
            int nextPollS = response.nextPollS;
            output.encodeIntElement(descriptor, 3, nextPollS);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HeartbeatResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = HeartbeatResponse.childSerializers;
        String serverTime = null;
        String manifestVersion = null;
        List commands = null;
        int seen = 0;
        boolean reading = true;
        int nextPollS = 0;

        while(reading) {
            int index = input.decodeElementIndex(descriptor);
            // These nested ifs dispatch like a switch. -1 ends the loop, indices 0..3 each decode
            // one element and set bit 1, 2, 4 or 8, and any other index throws.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }

                            nextPollS = input.decodeIntElement(descriptor, 3);
                            seen |= 8;
                        } else {
                            // The list decoded so far is passed back in as the previous value, so
                            // a repeated commands key is handed the earlier list.
                            commands = (List)input.decodeSerializableElement(descriptor, 2, serializers[2], commands);
                            seen |= 4;
                        }
                    } else {
                        manifestVersion = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    }
                } else {
                    serverTime = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(descriptor);
        // The constructor checks bit 0 for server_time and fills defaults for the absent optional
        // fields.
        return new HeartbeatResponse(seen, serverTime, manifestVersion, commands, nextPollS);
    }

    static {
        // The order of elements here fixes the indices that serialize, deserialize and
        // childSerializers use; only server_time is marked required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.HeartbeatResponse", INSTANCE, 4);
        serialDescriptor.addElement("server_time", false);
        serialDescriptor.addElement("manifest_version", true);
        serialDescriptor.addElement("commands", true);
        serialDescriptor.addElement("next_poll_s", true);
        descriptor = serialDescriptor;
    }
}
