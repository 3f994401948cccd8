/*
 * Converts ManifestLayout to and from kotlinx.serialization formats through the single shared
 * INSTANCE. The static descriptor names four elements in index order id, resolution, background,
 * zones, and only id is required. serialize always writes id and writes the others only when they
 * are not at their default. deserialize collects elements in whatever order the decoder yields
 * them, tracking them in a bit mask that the ManifestLayout constructor checks. Zones go through
 * the list serializer kept in ManifestLayout.childSerializers.
 */
package sync;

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
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ManifestLayoutSerializer implements GeneratedSerializer {
    public static final ManifestLayoutSerializer INSTANCE = new ManifestLayoutSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 4 must equal the number of addElement calls, and each element's
        // position is the index used in serialize, deserialize and childSerializers; the second
        // argument of addElement marks the element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ManifestLayout", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("resolution", true);
        pluginGeneratedSerialDescriptor.addElement("background", true);
        pluginGeneratedSerialDescriptor.addElement("zones", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ManifestLayout value = (ManifestLayout) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.id);
        // Optional fields are written when the encoder asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.resolution, "")) {
            output.encodeStringElement(serialDescriptor, 1, value.resolution);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.background, "")) {
            output.encodeStringElement(serialDescriptor, 2, value.background);
        }
        // An empty zones list of any list class equals the empty default under List equality, so
        // it is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.zones, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDescriptor, 3, ManifestLayout.childSerializers[3], value.zones);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ManifestLayout.childSerializers;
        String id = null;
        String resolution = null;
        String background = null;
        List zones = null;
        // Bit mask of the fields read, checked by the constructor
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // The index comes from the descriptor positions 0 to 3; -1 means the structure has no
            // more elements.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                resolution = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                background = input.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index != 3) {
                // Any index beyond 3 is rejected with UnknownFieldException rather than skipped.
                throw new UnknownFieldException(index);
            } else {
                // The list is decoded with the shared serializer from
                // ManifestLayout.childSerializers, the same one serialize writes with.
                zones = (List) input.decodeSerializableElement(serialDescriptor, 3, serializers[3], zones);
                seen |= 8;
            }
        }
        input.endStructure(serialDescriptor);
        // A missing id surfaces here, because the constructor throws when bit 1 of seen is clear.
        return new ManifestLayout(seen, id, resolution, background, zones);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order string, string, string, list mirrors element indices 0 to 3; the list slot
        // reuses the zones serializer, so reading, writing and this description all agree.
        KSerializer<?> kSerializer = ManifestLayout.childSerializers[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, kSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
