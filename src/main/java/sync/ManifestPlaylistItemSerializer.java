/*
 * Reads and writes ManifestPlaylistItem in kotlinx.serialization formats through the shared
 * INSTANCE. The descriptor lists six elements by key: id and media_id are required, then come the
 * optional duration_s, transition, valid_from and valid_until. serialize always writes the two
 * ids, and writes an optional field only when it differs from its default of 0.0, an empty string
 * or null, or when the encoder asks for defaults. deserialize gathers elements in any order, marks
 * each in the seen bit mask and hands seen and every value to the ManifestPlaylistItem
 * constructor.
 */
package sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestPlaylistItemSerializer implements GeneratedSerializer {
    public static final ManifestPlaylistItemSerializer INSTANCE = new ManifestPlaylistItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 6 must match the addElement calls; their positions give the indices 0 to 5
        // used in every method here, and true marks an element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ManifestPlaylistItem", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // The key media_id maps to the field mediaId at index 1.
        pluginGeneratedSerialDescriptor.addElement("media_id", false);
        pluginGeneratedSerialDescriptor.addElement("duration_s", true);
        pluginGeneratedSerialDescriptor.addElement("transition", true);
        pluginGeneratedSerialDescriptor.addElement("valid_from", true);
        pluginGeneratedSerialDescriptor.addElement("valid_until", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ManifestPlaylistItem value = (ManifestPlaylistItem) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.id);
        output.encodeStringElement(serialDescriptor, 1, value.mediaId);
        // Optional fields are written when the encoder asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(value.durationS, 0.0d) != 0) {
            output.encodeDoubleElement(serialDescriptor, 2, value.durationS);
        }
        // transition is written as a plain string, not in the nullable form used for the two
        // validity bounds, and an empty value is skipped as the default.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.transition, "")) {
            output.encodeStringElement(serialDescriptor, 3, value.transition);
        }
        // validFrom and validUntil are nullable strings, written only when set unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.validFrom != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.validFrom);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.validUntil != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.validUntil);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String id = null;
        String mediaId = null;
        String transition = null;
        String validFrom = null;
        String validUntil = null;
        double durationS = 0.0d;
        boolean reading = true;
        // Bit mask of the fields read, checked by the constructor
        int seen = 0;
        while (reading) {
            // Indices follow the descriptor; -1 signals the end of the structure.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                mediaId = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // After 1 for id and 2 for mediaId, bit 4 marks duration, 8 transition, 16
                // validFrom and 32 validUntil; for example an item with only id, media_id and
                // transition ends with seen 11.
                durationS = input.decodeDoubleElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                transition = input.decodeStringElement(serialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                validFrom = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, validFrom);
                seen |= 16;
            } else if (index != 5) {
                // Any index past 5 raises UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                validUntil = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, validUntil);
                seen |= 32;
            }
        }
        input.endStructure(serialDescriptor);
        // The argument order id, mediaId, durationS, transition, validFrom, validUntil matches the
        // descriptor order, and seen tells the constructor which values were actually read.
        return new ManifestPlaylistItem(seen, id, mediaId, durationS, transition, validFrom, validUntil);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches indices 0 to 5: two plain strings for id and mediaId, a double for the
        // duration, a plain string for transition, and nullable strings for the two validity
        // bounds.
        return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
