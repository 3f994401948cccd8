/*
 * Reads and writes ManifestPlaylist in kotlinx.serialization formats through the shared INSTANCE.
 * The descriptor lists id, shuffle and items as indices 0 to 2, and only id is required. Unless
 * the encoder asks for defaults, serialize writes id always, shuffle only when true and items only
 * when non-empty. deserialize collects elements in any order into a seen bit mask that the
 * ManifestPlaylist constructor checks. The item list goes through the list serializer kept in
 * ManifestPlaylist.childSerializers slot 2.
 */
package sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ManifestPlaylistSerializer implements GeneratedSerializer {
    public static final ManifestPlaylistSerializer INSTANCE = new ManifestPlaylistSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must match the addElement calls; their order fixes the element indices used
        // by serialize, deserialize and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ManifestPlaylist", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("shuffle", true);
        pluginGeneratedSerialDescriptor.addElement("items", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ManifestPlaylist value = (ManifestPlaylist) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.id);
        // Optional fields are written when the encoder asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.shuffle) {
            output.encodeBooleanElement(serialDescriptor, 1, value.shuffle);
        }
        // Any empty list compares equal to the empty default and is left out.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.items, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDescriptor, 2, ManifestPlaylist.childSerializers[2], value.items);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ManifestPlaylist.childSerializers;
        String id = null;
        List items = null;
        boolean shuffle = false;
        // Bit mask of the fields read, checked by the constructor
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; 0 to 2 are descriptor indices in whatever order the input holds
            // them.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                shuffle = input.decodeBooleanElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index != 2) {
                // Indices beyond 2 raise UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                items = (List) input.decodeSerializableElement(serialDescriptor, 2, serializers[2], items);
                seen |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        // The arguments go in constructor order id, items, shuffle, which differs from descriptor
        // order; the seen bits 1, 2 and 4 still follow the descriptor.
        return new ManifestPlaylist(seen, id, items, shuffle);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer<?> kSerializer = ManifestPlaylist.childSerializers[2];
        // The order string, boolean, list mirrors indices 0 to 2; slot 2 reuses the shared item
        // list serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, kSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
