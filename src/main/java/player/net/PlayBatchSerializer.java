/*
 * Converts PlayBatch to and from a structure with one required element, events, a list whose items
 * use PlayEventSerializer. Encoding, decoding and childSerializers() all share the single list
 * serializer held in PlayBatch.childSerializers. Decoding sets bit 0 when events appears and
 * leaves the PlayBatch constructor to reject input without it.
 */
package player.net;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlayBatchSerializer implements GeneratedSerializer {
    public static final PlayBatchSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PlayBatchSerializer serializer = new PlayBatchSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayBatch", serializer, 1);
        // false marks events as required, so there is no default list.
        elements.addElement("events", false);
        descriptor = elements;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayBatch batch = (PlayBatch) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Writes the whole list as element 0, each item through PlayEventSerializer.
        output.encodeSerializableElement(serialDescriptor, 0, PlayBatch.childSerializers[0], batch.events);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = PlayBatch.childSerializers;
        boolean reading = true;
        int presentMask = 0;
        List events = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far, null at first, is passed as the prior value for this
                // element.
                events = (List) input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], events);
                presentMask = 1;
            }
        }
        input.endStructure(serialDescriptor);
        // Without an events key the mask stays 0 and the constructor throws; an empty JSON array
        // gives mask 1 and an empty list.
        return new PlayBatch(presentMask, events);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Wraps the shared list serializer in a new array on each call.
        return new KSerializer[]{PlayBatch.childSerializers[0]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
