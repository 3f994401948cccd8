/*
 * kotlinx.serialization serializer for PlayerRelease, with nine elements: id, version and build
 * are required, and channel, min_sdk, abi, sha256, size_bytes and url are optional. Decoding reads
 * elements in any order into locals, sets bit 1 << index for each element read, and passes that
 * mask to PlayerRelease's mask constructor together with the values. Encoding always writes the
 * three required elements. Each optional element is written only when it differs from its default,
 * which is "stable" for channel, 26 for min_sdk, "universal" for abi, null for sha256 and url, and
 * 0 for size_bytes, or when the format asks for defaults.
 */
package player.net;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlayerReleaseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PlayerReleaseSerializer INSTANCE = new PlayerReleaseSerializer();

    static {
        // Serial names min_sdk and size_bytes use snake_case. The true flags mark the six optional
        // elements.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerRelease", INSTANCE, 9);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("version", false);
        pluginDescriptor.addElement("build", false);
        pluginDescriptor.addElement("channel", true);
        pluginDescriptor.addElement("min_sdk", true);
        pluginDescriptor.addElement("abi", true);
        pluginDescriptor.addElement("sha256", true);
        pluginDescriptor.addElement("size_bytes", true);
        pluginDescriptor.addElement("url", true);
        descriptor = pluginDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
        // Serializers by index: 0 id string, 1 version string, 2 build int, 3 channel string, 4
        // min_sdk int, 5 abi string, 6 sha256 nullable string, 7 size_bytes long, 8 url nullable
        // string.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, IntSerializer.INSTANCE, stringSerializer, nullable, LongSerializer.INSTANCE, nullable2};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String url = null;
        int mask0 = 0;
        // Locals start at 0 or null. The mask is what tells the constructor which of them were
        // actually read.
        int build = 0;
        int minSdk = 0;
        String id = null;
        String version = null;
        String channel = null;
        String abi = null;
        String sha256 = null;
        long sizeBytes = 0L;
        boolean reading = true;
        while (reading) {
            // Each element sets bit 1 << index. For example, input with id, version, build and url
            // gives 1 | 2 | 4 | 256 = 263.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    version = input.decodeStringElement(desc, 1);
                    mask0 |= 2;
                    break;
                case 2:
                    build = input.decodeIntElement(desc, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    channel = input.decodeStringElement(desc, 3);
                    mask0 |= 8;
                    break;
                case 4:
                    minSdk = input.decodeIntElement(desc, 4);
                    mask0 |= 16;
                    break;
                case 5:
                    abi = input.decodeStringElement(desc, 5);
                    mask0 |= 32;
                    break;
                case 6:
                    // An explicit JSON null stores null but still sets bit 64.
                    sha256 = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, sha256);
                    mask0 |= 64;
                    break;
                case 7:
                    // size_bytes is read as a long, so values above the int range fit.
                    sizeBytes = input.decodeLongElement(desc, 7);
                    mask0 |= 128;
                    break;
                case 8:
                    // url, like sha256, accepts null and sets bit 256 either way.
                    url = (String) input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, url);
                    mask0 |= 256;
                    break;
                default:
                    // Any index other than 0 to 8 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The mask comes first, followed by the values in descriptor order.
        return new PlayerRelease(mask0, id, version, build, channel, minSdk, abi, sha256, sizeBytes, url);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PlayerRelease self = (PlayerRelease) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, self.id);
        output.encodeStringElement(desc, 1, self.version);
        output.encodeIntElement(desc, 2, self.build);
        // channel is left out when it equals "stable" and defaults are not requested.
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(self.channel, "stable")) {
            output.encodeStringElement(desc, 3, self.channel);
        }
        // min_sdk is left out when it is 26.
        if (output.shouldEncodeElementDefault(desc, 4) || self.minSdk != 26) {
            output.encodeIntElement(desc, 4, self.minSdk);
        }
        // abi is left out when it equals "universal".
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(self.abi, "universal")) {
            output.encodeStringElement(desc, 5, self.abi);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || self.sha256 != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, self.sha256);
        }
        // size_bytes is left out when it is 0.
        if (output.shouldEncodeElementDefault(desc, 7) || self.sizeBytes != 0) {
            output.encodeLongElement(desc, 7, self.sizeBytes);
        }
        // url is left out when it is null, in the same way as sha256.
        if (output.shouldEncodeElementDefault(desc, 8) || self.url != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, self.url);
        }
        output.endStructure(desc);
    }
}
