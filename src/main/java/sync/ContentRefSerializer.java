/*
 * Converts ContentRef to and from any kotlinx.serialization format as a structure of two required
 * strings, type at index 0 and id at index 1. Decoding accepts the elements in any order and
 * tracks which ones arrived in a bit mask. The check for missing elements is left to ContentRef's
 * constructor.
 */
package sync;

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

public final class ContentRefSerializer implements GeneratedSerializer {
    public static final ContentRefSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The single instance is created first so the descriptor can be built around it. The 2 is
        // the element count.
        ContentRefSerializer contentRefSerializer = new ContentRefSerializer();
        instance = contentRefSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ContentRef", contentRefSerializer, 2);
        // false marks the element as not optional, so input that lacks it fails to decode.
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("id", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ContentRef contentRef = (ContentRef) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        out.encodeStringElement(desc, 0, contentRef.type);
        out.encodeStringElement(desc, 1, contentRef.id);
        out.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String type = null;
        boolean reading = true;
        int seen = 0;
        String id = null;
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Index 0 sets seen bit 1 for
            // type, and index 1 sets bit 2 for id.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    id = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    type = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // A repeated element overwrites the earlier value. Input holding only type gives seen 1,
        // and the constructor then throws.
        return new ContentRef(seen, type, id);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
