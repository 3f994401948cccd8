/*
 * Encodes and decodes PlayerUploadRequest as a three-element structure of kind, content_type and
 * size_bytes, none of them optional. serialize writes all three in index order with no default
 * checks. deserialize accepts the elements in any order and tracks presence bits 1, 2 and 4. It
 * leaves the required-field check to the constructor. childSerializers mirrors the descriptor's
 * index order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerUploadRequestSerializer implements GeneratedSerializer {
    public static final PlayerUploadRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE comes before the descriptor, which holds a reference to this serializer. Each
        // false flag marks its element as required.
        PlayerUploadRequestSerializer playerUploadRequestSerializer = new PlayerUploadRequestSerializer();
        INSTANCE = playerUploadRequestSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerUploadRequest", playerUploadRequestSerializer, 3);
        serialDesc.addElement("kind", false);
        serialDesc.addElement("content_type", false);
        serialDesc.addElement("size_bytes", false);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerUploadRequest playerUploadRequest = (PlayerUploadRequest) obj;
        // A null request fails here, before beginStructure is called; a non-request has already
        // failed on the cast above.
        Intrinsics.checkNotNullParameter(playerUploadRequest, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, playerUploadRequest.kind);
        output.encodeStringElement(serialDesc, 1, playerUploadRequest.contentType);
        output.encodeLongElement(serialDesc, 2, playerUploadRequest.sizeBytes);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDesc);
        // These null and 0 placeholders never reach a request. A missing element leaves its bit
        // clear, and the constructor then throws.
        String kind = null;
        long sizeBytes = 0;
        String contentType = null;
        int bitMask0 = 0;
        boolean done = false;
        while (!done) {
            int index = reader.decodeElementIndex(serialDesc);
            // -1 ends the structure, and any index above 2 throws UnknownFieldException.
            if (index == -1) {
                done = true;
            } else if (index == 0) {
                kind = reader.decodeStringElement(serialDesc, 0);
                bitMask0 |= 1;
            } else if (index == 1) {
                contentType = reader.decodeStringElement(serialDesc, 1);
                bitMask0 |= 2;
            } else if (index == 2) {
                sizeBytes = reader.decodeLongElement(serialDesc, 2);
                bitMask0 |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDesc);
        // Arguments go in constructor order (size, kind, content type), not descriptor order. The
        // mask still follows descriptor indices.
        return new PlayerUploadRequest(bitMask0, sizeBytes, kind, contentType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = {StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        return kSerializerArr;
    }
}
