package player.net;

import A3.KSerializer;
import A3.UnknownFieldException;
import C3.SerialDescriptor;
import D3.CompositeDecoder;
import D3.CompositeEncoder;
import D3.Decoder;
import D3.Encoder;
import E3.GeneratedSerializer;
import E3.PluginGeneratedSerialDescriptor;
import E3.StringSerializer;
import R2.v_2;
import f3.Intrinsics;
import java.util.Map;

/**
 * Maps UploadResponse to upload_url, upload_key, method and headers; the first two are required.
 */
public final class PlayerUploadResponseSerializer implements GeneratedSerializer {
    public static final PlayerUploadResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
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
        UploadResponse uploadResponse = (UploadResponse) obj;
        Intrinsics.e(uploadResponse, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.a(serialDesc);
        output.encodeStringElement(serialDesc, 0, uploadResponse.uploadUrl);
        output.encodeStringElement(serialDesc, 1, uploadResponse.uploadKey);
        // method and headers are skipped when they hold their defaults ("PUT", no headers).
        if (output.A(serialDesc) || !Intrinsics.areEqual(uploadResponse.method, "PUT")) {
            output.encodeStringElement(serialDesc, 2, uploadResponse.method);
        }
        // headers is compared against v_2.i and skipped on a match; otherwise the map is written
        // with the serializer at index 3.
        if (output.A(serialDesc) || !Intrinsics.areEqual(uploadResponse.headers, v_2.i)) {
            output.d(serialDesc, 3, UploadResponse.serializers[3], uploadResponse.headers);
        }
        output.b(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder reader = decoder.a(serialDesc);
        // The headers serializer comes from UploadResponse.serializers[3], so childSerializers and
        // this loop share it.
        KSerializer[] serializers = UploadResponse.serializers;
        String uploadUrl = null;
        String uploadKey = null;
        String method = null;
        Map headers = null;
        int bitMask0 = 0;
        boolean done = false;
        while (!done) {
            int index = reader.u(serialDesc);
            if (index == -1) {
                done = true;
            } else if (index == 0) {
                uploadUrl = reader.c(serialDesc, 0);
                bitMask0 |= 1;
            } else if (index == 1) {
                uploadKey = reader.c(serialDesc, 1);
                bitMask0 |= 2;
            } else if (index == 2) {
                method = reader.c(serialDesc, 2);
                bitMask0 |= 4;
            } else if (index == 3) {
                // The previously read map is passed in, so a repeated headers element is decoded
                // with it as the earlier value.
                headers = (Map) reader.s(serialDesc, 3, serializers[3], headers);
                bitMask0 |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.b(serialDesc);
        // The mask lets the constructor tell which of method and headers were present.
        return new UploadResponse(bitMask0, uploadUrl, uploadKey, method, headers);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializer = UploadResponse.serializers[3];
        KSerializer[] kSerializerArr = {StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, kSerializer};
        return kSerializerArr;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
