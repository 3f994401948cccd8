/*
 * Converts Storage to and from two long elements, free_bytes and total_bytes, both marked
 * required. serialize writes both every time, with no default check. deserialize reads them in any
 * order the decoder reports, sets bit 0 or bit 1 of seen for each, and passes the bitmask with
 * both values to the Storage constructor.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StorageSerializer implements GeneratedSerializer {
    public static final StorageSerializer INSTANCE = new StorageSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Provides one serializer per element, in descriptor order.
        KSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Storage storage = (Storage)value;
        Intrinsics.checkNotNullParameter(storage, "value");
        SerialDescriptor descriptor = StorageSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, storage.freeBytes);
        output.encodeLongElement(descriptor, 1, storage.totalBytes);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StorageSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean reading = true;
        // An element that is never read stays 0L, so only seen tells an absent value apart from a
        // real zero.
        long freeBytes = 0L;
        long totalBytes = 0L;
        int seen = 0;

        while(reading) {
            int index = input.decodeElementIndex(descriptor);
            // -1 ends the loop, 0 and 1 decode free_bytes and total_bytes, and any other index
            // throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    totalBytes = input.decodeLongElement(descriptor, 1);
                    seen |= 2;
                } else {
                    freeBytes = input.decodeLongElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(descriptor);
        // For example, input carrying only free_bytes arrives here with seen = 1 and totalBytes
        // still 0.
        return new Storage(seen, freeBytes, totalBytes);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Storage", INSTANCE, 2);
        // Both flags are false, which marks each element as required in the descriptor.
        serialDescriptor.addElement("free_bytes", false);
        serialDescriptor.addElement("total_bytes", false);
        descriptor = serialDescriptor;
    }
}
