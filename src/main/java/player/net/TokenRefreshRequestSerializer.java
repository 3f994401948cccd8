/*
 * Encodes and decodes TokenRefreshRequest as a single required string element named refresh_token.
 * serialize always writes the token. deserialize reads elements until the decoder returns -1, sets
 * presence bit 0 when it sees the token and passes the token and mask to the TokenRefreshRequest
 * constructor, which throws if the token never appeared.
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
import kotlin.jvm.internal.Intrinsics;

public final class TokenRefreshRequestSerializer
implements GeneratedSerializer {
    public static final TokenRefreshRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenRefreshRequestSerializer tokenRefreshRequestSerializer;
        INSTANCE = tokenRefreshRequestSerializer = new TokenRefreshRequestSerializer();
        // The element count 1 matches the single addElement call, which marks refresh_token as
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.TokenRefreshRequest", tokenRefreshRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        Intrinsics.checkNotNullParameter(object, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, ((TokenRefreshRequest)object).refreshToken);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String refreshToken = null;
        int reading = 1;
        int seen = 0;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 marks the end of the structure and stops the loop.
            if (index == -1) {
                reading = 0;
                continue;
            }
            // Index 0 is the only valid element. Any other index throws UnknownFieldException.
            if (index != 0) throw new UnknownFieldException(index);
            refreshToken = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            // A repeated refresh_token overwrites the earlier value, and the bit stays set.
            seen |= 1;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If the token never appeared, refreshToken is still null and seen is 0, so the
        // constructor throws.
        return new TokenRefreshRequest(refreshToken, seen);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer, matching the single element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
