/*
 * Encodes and decodes PlayerUploadResponse through a four-element descriptor. serialize writes the
 * two strings unconditionally and applies default checks to method and headers. deserialize
 * collects elements in any order with presence bits 1, 2, 4 and 8, then passes them to the
 * response's bitmask constructor. The headers serializer is taken from
 * PlayerUploadResponse.serializers for encoding, decoding and childSerializers alike.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * Maps PlayerUploadResponse to upload_url, upload_key, method and headers; the first two are required.
 */
public final class PlayerUploadResponseSerializer implements GeneratedSerializer {
    public static final PlayerUploadResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set first because the descriptor is given this serializer. The indices 0 to
        // 3 fixed here are the ones that the bit masks and serializers[3] refer to.
        PlayerUploadResponseSerializer playerUploadResponseSerializer = new PlayerUploadResponseSerializer();
        INSTANCE = playerUploadResponseSerializer;
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerUploadResponse", playerUploadResponseSerializer, 4);
        serialDesc.addElement("upload_url", false);
        serialDesc.addElement("upload_key", false);
        serialDesc.addElement("method", true);
        serialDesc.addElement("headers", true);
        descriptor = serialDesc;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerUploadResponse uploadResponse = (PlayerUploadResponse) obj;
        // The cast and null check run before beginStructure, so a bad argument fails before
        // anything is written.
        Intrinsics.checkNotNullParameter(uploadResponse, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The two required strings are written with encodeStringElement and are never skipped.
        output.encodeStringElement(serialDesc, 0, uploadResponse.uploadUrl);
        output.encodeStringElement(serialDesc, 1, uploadResponse.uploadKey);
        // method and headers are skipped when they hold their defaults ("PUT", no headers).
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(uploadResponse.method, "PUT")) {
            output.encodeStringElement(serialDesc, 2, uploadResponse.method);
        }
        // headers is compared against the empty map and skipped on a match; otherwise the map is written
        // with the serializer at index 3.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(uploadResponse.headers, MapsKt.emptyMap())) {
            output.encodeSerializableElement(serialDesc, 3, PlayerUploadResponse.serializers[3], uploadResponse.headers);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDesc);
        // The headers serializer comes from PlayerUploadResponse.serializers[3], so childSerializers and
        // this loop share it.
        KSerializer[] serializers = PlayerUploadResponse.serializers;
        String uploadUrl = null;
        String uploadKey = null;
        // method and headers stay null when absent, and their bits 4 and 8 stay clear for the
        // constructor to see.
        String method = null;
        Map headers = null;
        int bitMask0 = 0;
        boolean done = false;
        while (!done) {
            int index = reader.decodeElementIndex(serialDesc);
            if (index == -1) {
                done = true;
            } else if (index == 0) {
                uploadUrl = reader.decodeStringElement(serialDesc, 0);
                bitMask0 |= 1;
            } else if (index == 1) {
                uploadKey = reader.decodeStringElement(serialDesc, 1);
                bitMask0 |= 2;
            } else if (index == 2) {
                method = reader.decodeStringElement(serialDesc, 2);
                bitMask0 |= 4;
            } else if (index == 3) {
                // The headers read so far are passed as the previous value. A repeated headers
                // element sets bit 8 again without changing the mask.
                headers = (Map) reader.decodeSerializableElement(serialDesc, 3, serializers[3], headers);
                bitMask0 |= 8;
            } else {
                // Any index outside -1 and 0 to 3 throws UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDesc);
        // bitMask0 tells the constructor which of the four elements arrived. For example, a body
        // with only upload_url and upload_key gives 1 | 2 = 3.
        return new PlayerUploadResponse(bitMask0, uploadUrl, uploadKey, method, headers);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The three string slots are plain, non-nullable StringSerializer, matching the
        // encodeStringElement calls. Index 3 is the same serializer used for headers in serialize
        // and deserialize.
        KSerializer kSerializer = PlayerUploadResponse.serializers[3];
        KSerializer[] kSerializerArr = {StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializer};
        return kSerializerArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
