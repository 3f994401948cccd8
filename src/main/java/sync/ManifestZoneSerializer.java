/*
 * Converts ManifestZone to and from any kotlinx.serialization format as an eight-element structure
 * in which only id is required. Encoding skips elements still at their default unless the format
 * asks for defaults. Decoding gathers elements in any order, marks each in a seen mask, and lets
 * ManifestZone's constructor fill the rest. Element indices 0 to 7 tie together the descriptor,
 * the encode calls, the decode switch, the seen bits and childSerializers, so all five must change
 * together.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ManifestZoneSerializer implements GeneratedSerializer {
    public static final ManifestZoneSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The singleton exists before its descriptor, which is built around it. 8 is the element
        // count.
        ManifestZoneSerializer manifestZoneSerializer = new ManifestZoneSerializer();
        INSTANCE = manifestZoneSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.ManifestZone", manifestZoneSerializer, 8);
        // Only id is added with optional set to false. The other seven elements may be absent.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("x", true);
        pluginDescriptor.addElement("y", true);
        pluginDescriptor.addElement("w", true);
        pluginDescriptor.addElement("h", true);
        pluginDescriptor.addElement("z", true);
        // The serial name is playlist_id, so formats see that key while the property is
        // playlistId.
        pluginDescriptor.addElement("playlist_id", true);
        pluginDescriptor.addElement("background", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ManifestZone manifestZone = (ManifestZone) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        out.encodeStringElement(desc, 0, manifestZone.id);
        // Optional elements are written only when they differ from their defaults
        if (out.shouldEncodeElementDefault(desc, 1) || Double.compare(manifestZone.x, 0.0d) != 0) {
            out.encodeDoubleElement(desc, 1, manifestZone.x);
        }
        if (out.shouldEncodeElementDefault(desc, 2) || Double.compare(manifestZone.y, 0.0d) != 0) {
            out.encodeDoubleElement(desc, 2, manifestZone.y);
        }
        // The 100.0 compared against here must match the default in ManifestZone's constructor, or
        // an omitted w or h would decode to a different value.
        if (out.shouldEncodeElementDefault(desc, 3) || Double.compare(manifestZone.w, 100.0d) != 0) {
            out.encodeDoubleElement(desc, 3, manifestZone.w);
        }
        if (out.shouldEncodeElementDefault(desc, 4) || Double.compare(manifestZone.h, 100.0d) != 0) {
            out.encodeDoubleElement(desc, 4, manifestZone.h);
        }
        if (out.shouldEncodeElementDefault(desc, 5) || manifestZone.z != 0) {
            out.encodeIntElement(desc, 5, manifestZone.z);
        }
        // For the nullable strings the default is null, so a non-null playlistId is always
        // written.
        if (out.shouldEncodeElementDefault(desc, 6) || manifestZone.playlistId != null) {
            out.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, manifestZone.playlistId);
        }
        if (out.shouldEncodeElementDefault(desc, 7) || manifestZone.background != null) {
            out.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, manifestZone.background);
        }
        out.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String playlistId = null;
        String id = null;
        // These values matter only when their seen bit gets set. Absent elements take the
        // constructor's defaults, so w becomes 100.0 even though it starts at 0.0 here.
        double x = 0.0d;
        double y = 0.0d;
        double w = 0.0d;
        double h = 0.0d;
        int seen = 0;
        int z = 0;
        boolean reading = true;
        String background = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, marking the end of the structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    x = input.decodeDoubleElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    y = input.decodeDoubleElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    w = input.decodeDoubleElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    h = input.decodeDoubleElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    z = input.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    // Sets bit 64 even for an explicit JSON null, which gives the same null that
                    // an absent element would.
                    playlistId = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, playlistId);
                    seen |= 64;
                    break;
                case 7:
                    background = (String) input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, background);
                    seen |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: id z1 with w 50 gives seen 1 | 8 = 9, and the constructor fills in x 0, y 0, h
        // 100.0 and z 0.
        return new ManifestZone(seen, id, x, y, w, h, z, playlistId, background);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 6 and 7 need nullable string serializers because those elements may hold null.
        // The array order must follow the descriptor.
        KSerializer nullablePlaylistId = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableBackground = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, IntSerializer.INSTANCE, nullablePlaylistId, nullableBackground};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
