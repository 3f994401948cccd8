/*
 * Converts Manifest to and from any kotlinx.serialization format as eight named elements, with the
 * two timestamps under snake_case names. The descriptor is built once at class load. Its element
 * indices 0 to 7 tie serialize, deserialize and childSerializers to the seen bits in Manifest.
 * serialize always writes the required elements and writes optional ones only when they differ
 * from their defaults. deserialize gathers elements in whatever order the decoder yields them, and
 * leaves defaults and required-field checks to the Manifest constructor.
 */
package sync;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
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

public final class ManifestSerializer implements GeneratedSerializer {

    /**
     * Declared before descriptor, so the static initializer already has this instance to pass to
     * the descriptor constructor.
     */
    public static final ManifestSerializer INSTANCE = new ManifestSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Eight elements, added in index order 0 to 7; serialize, deserialize, childSerializers
        // and the seen bits in Manifest all depend on that order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("cloud.veyli.player.sync.Manifest", INSTANCE, 8);
        // The second argument marks an element optional. Only version and screen pass false,
        // matching the required mask 9 (bits 1 and 8) that Manifest checks.
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("generated_at", true);
        pluginGeneratedSerialDescriptor.addElement("urls_expire_at", true);
        pluginGeneratedSerialDescriptor.addElement("screen", false);
        pluginGeneratedSerialDescriptor.addElement("schedules", true);
        pluginGeneratedSerialDescriptor.addElement("playlists", true);
        pluginGeneratedSerialDescriptor.addElement("layouts", true);
        pluginGeneratedSerialDescriptor.addElement("media", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Manifest manifest = (Manifest) obj;
        Intrinsics.checkNotNullParameter(manifest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
        writer.encodeStringElement(serialDescriptor, 0, manifest.version);
        // An optional element is written only when the format asks for defaults or the value
        // differs from its default. So an empty generatedAt is omitted and decodes back to empty.
        if (writer.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(manifest.generatedAt, "")) {
            writer.encodeStringElement(serialDescriptor, 1, manifest.generatedAt);
        }
        if (writer.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(manifest.urlsExpireAt, "")) {
            writer.encodeStringElement(serialDescriptor, 2, manifest.urlsExpireAt);
        }
        writer.encodeSerializableElement(serialDescriptor, 3, ManifestScreenSerializer.INSTANCE, manifest.screen);
        // List equality compares contents, so any empty schedules list, not just
        // EmptyList.INSTANCE, counts as the default and is skipped.
        if (writer.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(manifest.schedules, EmptyList.INSTANCE)) {
            writer.encodeSerializableElement(serialDescriptor, 4, Manifest.$childSerializers[4], manifest.schedules);
        }
        if (writer.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(manifest.playlists, EmptyList.INSTANCE)) {
            writer.encodeSerializableElement(serialDescriptor, 5, Manifest.$childSerializers[5], manifest.playlists);
        }
        if (writer.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(manifest.layouts, EmptyList.INSTANCE)) {
            writer.encodeSerializableElement(serialDescriptor, 6, Manifest.$childSerializers[6], manifest.layouts);
        }
        if (writer.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(manifest.media, EmptyList.INSTANCE)) {
            writer.encodeSerializableElement(serialDescriptor, 7, Manifest.$childSerializers[7], manifest.media);
        }
        // endStructure must follow the last element so the encoder can close the object.
        writer.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = Manifest.$childSerializers;
        String version = null;
        String generatedAt = null;
        String urlsExpireAt = null;
        ManifestScreen screen = null;
        List schedules = null;
        List playlists = null;
        List layouts = null;
        List media = null;
        boolean reading = true;
        // Each decoded element ORs in 1 << index. The constructor reads these bits to tell absent
        // elements, which stay null here, from present ones.
        int seen = 0;
        while (reading) {
            // Elements may arrive in any order. -1 marks the end of the object, and any index
            // outside 0 to 7 raises UnknownFieldException.
            int index = reader.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    version = reader.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    generatedAt = reader.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    urlsExpireAt = reader.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The earlier value is passed as previousValue, so a repeated element keeps
                    // whatever the decoder returns for its later occurrence.
                    screen = (ManifestScreen) reader.decodeSerializableElement(serialDescriptor, 3, ManifestScreenSerializer.INSTANCE, screen);
                    seen |= 8;
                    break;
                case 4:
                    schedules = (List) reader.decodeSerializableElement(serialDescriptor, 4, serializers[4], schedules);
                    seen |= 16;
                    break;
                case 5:
                    playlists = (List) reader.decodeSerializableElement(serialDescriptor, 5, serializers[5], playlists);
                    seen |= 32;
                    break;
                case 6:
                    layouts = (List) reader.decodeSerializableElement(serialDescriptor, 6, serializers[6], layouts);
                    seen |= 64;
                    break;
                case 7:
                    media = (List) reader.decodeSerializableElement(serialDescriptor, 7, serializers[7], media);
                    seen |= 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(serialDescriptor);
        // Absent optional elements are still null here and get their defaults in the constructor;
        // an absent version or screen makes it throw.
        return new Manifest(seen, version, generatedAt, urlsExpireAt, screen, schedules, playlists, layouts, media);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Manifest.$childSerializers;
        KSerializer schedulesSerializer = serializers[4];
        KSerializer playlistsSerializer = serializers[5];
        KSerializer layoutsSerializer = serializers[6];
        KSerializer mediaSerializer = serializers[7];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ManifestScreenSerializer.INSTANCE, schedulesSerializer, playlistsSerializer, layoutsSerializer, mediaSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
