/*
 * Converts PlayerUpdateStatus to and from any kotlinx.serialization format through a nine-element
 * descriptor. A required state comes first and a required at comes last, with seven optional
 * nullable elements between them: release id, version, build, from-build, progress, error and
 * method. serialize always writes state and at, and writes each optional element only when it is
 * non-null or the format encodes defaults. deserialize reads elements in decoder order into
 * locals, sets bit 1 << index for each, and passes everything to PlayerUpdateStatus's mask
 * constructor. Descriptor index, mask bit and childSerializers position must stay aligned.
 */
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

public final class PlayerUpdateStatusSerializer implements GeneratedSerializer {
    /**
     * Set before the static block uses it as the descriptor's owner.
     */
    public static final PlayerUpdateStatusSerializer INSTANCE = new PlayerUpdateStatusSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Nine elements, of which only state and at are marked required.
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
        SerialDescriptor desc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        // state has no default and is written unconditionally, before any optional element.
        structure.encodeStringElement(desc, 0, value.state);
        // optional fields are written when defaults are encoded or the value is set
        if (structure.shouldEncodeElementDefault(desc, 1) || value.releaseId != null) {
            structure.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.releaseId);
        }
        if (structure.shouldEncodeElementDefault(desc, 2) || value.version != null) {
            structure.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.version);
        }
        if (structure.shouldEncodeElementDefault(desc, 3) || value.build != null) {
            // build and fromBuild are boxed Integers so that null can mean absent, and they go
            // through the nullable int serializer.
            structure.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, value.build);
        }
        if (structure.shouldEncodeElementDefault(desc, 4) || value.fromBuild != null) {
            structure.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, value.fromBuild);
        }
        if (structure.shouldEncodeElementDefault(desc, 5) || value.progress != null) {
            // progress is a boxed Double and is handled the same way.
            structure.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, value.progress);
        }
        if (structure.shouldEncodeElementDefault(desc, 6) || value.error != null) {
            structure.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.error);
        }
        if (structure.shouldEncodeElementDefault(desc, 7) || value.method != null) {
            structure.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.method);
        }
        // at is required, so it is written unconditionally even though it follows the optional
        // elements.
        structure.encodeStringElement(desc, 8, value.at);
        structure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder structure = decoder.beginStructure(desc);
        // One bit per element read; for example, input holding only state and at gives 1 | 256 =
        // 257.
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
            // Gives the next element index in input order, or -1 when the structure ends.
            int index = structure.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    state = structure.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    releaseId = (String) structure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, releaseId);
                    seen |= 2;
                    break;
                case 2:
                    version = (String) structure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, version);
                    seen |= 4;
                    break;
                case 3:
                    // The boxed value keeps an explicit null distinct from a number, while bit 8
                    // still records that build was present.
                    build = (Integer) structure.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, build);
                    seen |= 8;
                    break;
                case 4:
                    fromBuild = (Integer) structure.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, fromBuild);
                    seen |= 16;
                    break;
                case 5:
                    progress = (Double) structure.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, progress);
                    seen |= 32;
                    break;
                case 6:
                    error = (String) structure.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, error);
                    seen |= 64;
                    break;
                case 7:
                    method = (String) structure.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, method);
                    seen |= 128;
                    break;
                case 8:
                    at = structure.decodeStringElement(desc, 8);
                    seen |= 256;
                    break;
                // Indices outside 0 to 8 raise UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(desc);
        // Whether state and at were present is not checked here; the mask carries that information
        // to the constructor.
        return new PlayerUpdateStatus(seen, state, releaseId, version, build, fromBuild, progress, error, method, at);
    }

    /**
     * Serializers by descriptor index: a plain string serializer at 0 and 8, and nullable wrappers
     * for 1 to 7.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    /**
     * Returns the descriptor built once in the static block.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
