/*
 * kotlinx.serialization serializer for Credentials. The descriptor lists six string elements in a
 * fixed index order, and that order is also the bit position each element sets in the presence
 * mask. Decoding reads elements in whatever order the input gives them, collects them into locals
 * and passes the mask to Credentials' checking constructor, which rejects a value that lacks any
 * of the first five elements. Encoding always writes the five required strings and writes
 * screenName only when it is non-empty or the format asks for defaults.
 */
package player.net;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CredentialsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final CredentialsSerializer INSTANCE = new CredentialsSerializer();

    static {
        // Six elements. The boolean passed to addElement marks an element as optional, and only
        // screenName is optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.Credentials", INSTANCE, 6);
        pluginDescriptor.addElement("screenId", false);
        pluginDescriptor.addElement("accessToken", false);
        pluginDescriptor.addElement("refreshToken", false);
        pluginDescriptor.addElement("apiBase", false);
        pluginDescriptor.addElement("wsUrl", false);
        pluginDescriptor.addElement("screenName", true);
        descriptor = pluginDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer for each element, in descriptor index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        int mask0 = 0;
        String screenId = null;
        String accessToken = null;
        String refreshToken = null;
        String apiBase = null;
        String wsUrl = null;
        String screenName = null;
        boolean reading = true;
        while (reading) {
            // The decoder returns -1 when the structure ends. Elements may arrive in any order,
            // and each one is matched by its index.
            int i = input.decodeElementIndex(desc);
            switch (i) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    screenId = input.decodeStringElement(desc, 0);
                    // Each element sets bit 1 << index. For example, input with only screenId and
                    // wsUrl gives mask 17, which the constructor rejects because 17 & 31 is not
                    // 31.
                    mask0 |= 1;
                    break;
                case 1:
                    accessToken = input.decodeStringElement(desc, 1);
                    mask0 |= 2;
                    break;
                case 2:
                    refreshToken = input.decodeStringElement(desc, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    apiBase = input.decodeStringElement(desc, 3);
                    mask0 |= 8;
                    break;
                case 4:
                    wsUrl = input.decodeStringElement(desc, 4);
                    mask0 |= 16;
                    break;
                case 5:
                    screenName = input.decodeStringElement(desc, 5);
                    mask0 |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 throws UnknownFieldException.
                    throw new UnknownFieldException(i);
            }
        }
        // endStructure has to follow the loop so the decoder can close the object.
        input.endStructure(desc);
        return new Credentials(mask0, screenId, accessToken, refreshToken, apiBase, wsUrl, screenName);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Credentials self = (Credentials) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, self.screenId);
        output.encodeStringElement(desc, 1, self.accessToken);
        output.encodeStringElement(desc, 2, self.refreshToken);
        output.encodeStringElement(desc, 3, self.apiBase);
        output.encodeStringElement(desc, 4, self.wsUrl);
        // An empty screenName is left out unless the format requests defaults. On decoding, the
        // missing bit 5 restores "", so the value comes back the same.
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(self.screenName, "")) {
            output.encodeStringElement(desc, 5, self.screenName);
        }
        output.endStructure(desc);
    }
}
