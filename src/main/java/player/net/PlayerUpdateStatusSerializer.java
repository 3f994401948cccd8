package player.net;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Maps PlayerUpdateStatus to and from nine elements. Only state (index 0) and at (index 8) are
 * required, and all the elements in between are nullable and optional.
 */
public final class PlayerUpdateStatusSerializer implements GeneratedSerializer {
    public static final PlayerUpdateStatusSerializer INSTANCE = new PlayerUpdateStatusSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // As with DeviceInfo, the serial name is part of the wire identity and does not follow
        // this package name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.net.PlayerUpdateStatus", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("state", false);
        pluginGeneratedSerialDescriptor.addElement("release_id", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        pluginGeneratedSerialDescriptor.addElement("build", true);
        pluginGeneratedSerialDescriptor.addElement("from_build", true);
        pluginGeneratedSerialDescriptor.addElement("progress", true);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("method", true);
        pluginGeneratedSerialDescriptor.addElement("at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerUpdateStatus value = (PlayerUpdateStatus) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The state field is always written, as a plain non-null string.
        beginStructure.encodeStringElement(descriptor2, 0, value.state);
        // optional fields are written when defaults are encoded or the value is set
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.releaseId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.releaseId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.version != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.version);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.build != null) {
            // The build and fromBuild fields are boxed Integers, so null means unset rather than
            // 0.
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, value.build);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.fromBuild != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, value.fromBuild);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.progress != null) {
            // The progress field is a nullable Double. Nothing here limits its range.
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, DoubleSerializer.INSTANCE, value.progress);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || value.error != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, value.error);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.method != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, value.method);
        }
        // The at field is required and comes last, in both the encode order and the descriptor.
        beginStructure.encodeStringElement(descriptor2, 8, value.at);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Bit n marks that element n was read. State is bit 1 and at is bit 256, and the
        // PlayerUpdateStatus constructor checks those two bits as the required ones.
        int seen = 0;
        boolean running = true;
        String state = null;
        String releaseId = null;
        String version = null;
        Integer build = null;
        Integer fromBuild = null;
        Double progress = null;
        String error = null;
        String method = null;
        String at = null;
        while (running) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    running = false;
                    break;
                case 0:
                    state = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    // A JSON null and an absent key both end up as a null releaseId. The
                    // difference shows only in the seen bit.
                    releaseId = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, releaseId);
                    seen |= 2;
                    break;
                case 2:
                    version = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, version);
                    seen |= 4;
                    break;
                case 3:
                    build = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, build);
                    seen |= 8;
                    break;
                case 4:
                    fromBuild = (Integer) beginStructure.decodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, fromBuild);
                    seen |= 16;
                    break;
                case 5:
                    progress = (Double) beginStructure.decodeNullableSerializableElement(descriptor2, 5, DoubleSerializer.INSTANCE, progress);
                    seen |= 32;
                    break;
                case 6:
                    error = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, error);
                    seen |= 64;
                    break;
                case 7:
                    method = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, method);
                    seen |= 128;
                    break;
                case 8:
                    at = beginStructure.decodeStringElement(descriptor2, 8);
                    seen |= 256;
                    break;
                default:
                    // Any index outside 0–8 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        return new PlayerUpdateStatus(seen, state, releaseId, version, build, fromBuild, progress, error, method, at);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor. Every optional element is nullable.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
