/*
 * Converts PlayBatchResponse, the three counts returned after a batch upload, to and from a
 * structure of optional ints: accepted, duplicates and rejected. Encoding leaves out any count of
 * 0 unless the format asks for defaults. Decoding reads indexes until the end signal, records each
 * field in a mask bit and builds the object through its mask-taking constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlayBatchResponseSerializer implements GeneratedSerializer {
    public static final PlayBatchResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PlayBatchResponseSerializer serializer = new PlayBatchResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayBatchResponse", serializer, 3);
        // All three elements are optional, so an empty object is valid input.
        elements.addElement("accepted", true);
        elements.addElement("duplicates", true);
        elements.addElement("rejected", true);
        descriptor = elements;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayBatchResponse response = (PlayBatchResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Example: counts 5, 0 and 1 with defaults off write accepted and rejected and omit
        // duplicates.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || response.accepted != 0) {
            output.encodeIntElement(serialDescriptor, 0, response.accepted);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || response.duplicates != 0) {
            output.encodeIntElement(serialDescriptor, 1, response.duplicates);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || response.rejected != 0) {
            output.encodeIntElement(serialDescriptor, 2, response.rejected);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Counts and bits start at 0, so a missing field reaches the constructor as 0 with its bit
        // clear; for example, {"accepted":5} gives mask 1 and counts 5, 0, 0.
        int presentMask = 0;
        int rejected = 0;
        int duplicates = 0;
        boolean reading = true;
        int accepted = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accepted = input.decodeIntElement(serialDescriptor, 0);
                // Bits 1, 2 and 4 stand for indexes 0, 1 and 2; a repeated key keeps its last
                // value.
                presentMask |= 1;
            } else if (index == 1) {
                duplicates = input.decodeIntElement(serialDescriptor, 1);
                presentMask |= 2;
            } else {
                if (index != 2) {
                    // An index above 2 names no known field and stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                rejected = input.decodeIntElement(serialDescriptor, 2);
                presentMask |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        return new PlayBatchResponse(presentMask, accepted, duplicates, rejected);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One int serializer per element, in index order.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
