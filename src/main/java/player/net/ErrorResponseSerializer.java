package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ErrorResponse, a single optional error string.
 */
public final class ErrorResponseSerializer implements GeneratedSerializer<ErrorResponse> {
    public static final ErrorResponseSerializer INSTANCE = new ErrorResponseSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ErrorResponse value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // With element defaults not encoded, a null error is left out, so the output is {} instead
        // of {"error":null}.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.error);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final ErrorResponse deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String error = null;
        while (true) {
            // -1 is the decoder's end-of-object index.
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                // A repeated error key replaces the earlier value, so the last one wins.
                error = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, error);
            } else {
                // The descriptor has only element 0, so any other index means the decoder and the
                // descriptor disagree.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        return new ErrorResponse(error);
    }

    static {
        // The serial name and element order form the descriptor. Element 0 is error.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.ErrorResponse", INSTANCE, 1);
        // true marks error optional, so a body without it decodes to null instead of raising a
        // missing-field error.
        serialDescriptor.addElement("error", true);
        descriptor = serialDescriptor;
    }
}
