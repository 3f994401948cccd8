/*
 * Holds one decoded manifest: a required version and screen, two optional text fields, and four
 * optional lists of schedules, playlists, layouts and media. ManifestSerializer fills it through
 * the bitmask constructor, which applies defaults and rejects input that lacks a required element.
 * equals, hashCode and toString all cover the same eight fields, and findPlaylist searches the
 * playlists by id.
 */
package sync;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Manifest {

    public static final ManifestCompanion Companion = new ManifestCompanion();

    public static KSerializer<Manifest> serializer() {
        return ManifestSerializer.INSTANCE;
    }

    /**
     * Indexed by element position 0 to 7. Slots 0 to 3 stay null because those elements use the
     * string or screen serializer directly; 4 to 7 hold the list serializers that
     * ManifestSerializer uses for both encoding and decoding.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, new ArrayListSerializer(ManifestScheduleSerializer.INSTANCE), new ArrayListSerializer(ManifestPlaylistSerializer.INSTANCE), new ArrayListSerializer(ManifestLayoutSerializer.INSTANCE), new ArrayListSerializer(ManifestMediaSerializer.INSTANCE)};

    public final String version;

    public final String generatedAt;

    public final String urlsExpireAt;

    public final ManifestScreen screen;

    public final List<ManifestSchedule> schedules;

    public final List playlists;

    public final List<ManifestLayout> layouts;

    public final List<ManifestMedia> media;

    /**
     * seen has one bit per element index, valued 1 << index, set by the deserializer for each
     * element present. For example, version, screen and media alone give 1 + 8 + 128 = 137.
     */
    public Manifest(int seen, String version, String generatedAt, String urlsExpireAt, ManifestScreen screen, List schedules, List playlists, List layouts, List media) {
        // version and screen are required
        if (9 != (seen & 9)) {
            // With seen 8 (screen only), 8 & 9 is 8, not 9, so this throws a missing-field
            // exception built from seen, the required mask 9 and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 9, ManifestSerializer.INSTANCE.getDescriptor());
            // Never reached, since the call above always throws; it ends the branch so no final
            // field needs a value on this path.
            throw null;
        }
        this.version = version;
        // Fields left out of the input take defaults: empty string for text and EmptyList.INSTANCE for
        // lists.
        if ((seen & 2) == 0) {
            this.generatedAt = "";
        } else {
            this.generatedAt = generatedAt;
        }
        if ((seen & 4) == 0) {
            this.urlsExpireAt = "";
        } else {
            this.urlsExpireAt = urlsExpireAt;
        }
        this.screen = screen;
        if ((seen & 16) == 0) {
            this.schedules = EmptyList.INSTANCE;
        } else {
            this.schedules = schedules;
        }
        if ((seen & 32) == 0) {
            this.playlists = EmptyList.INSTANCE;
        } else {
            this.playlists = playlists;
        }
        if ((seen & 64) == 0) {
            this.layouts = EmptyList.INSTANCE;
        } else {
            this.layouts = layouts;
        }
        if ((seen & 128) == 0) {
            this.media = EmptyList.INSTANCE;
        } else {
            this.media = media;
        }
    }

    /**
     * Returns the first playlist whose id equals the argument, or null when none match or the list
     * is empty. Elements are cast to ManifestPlaylist, so a list holding anything else fails with
     * ClassCastException.
     */
    public final ManifestPlaylist findPlaylist(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator iterator = this.playlists.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((ManifestPlaylist) next).id, id)) {
                return (ManifestPlaylist) next;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) obj;
        return Intrinsics.areEqual(this.version, manifest.version) && Intrinsics.areEqual(this.generatedAt, manifest.generatedAt) && Intrinsics.areEqual(this.urlsExpireAt, manifest.urlsExpireAt) && Intrinsics.areEqual(this.screen, manifest.screen) && Intrinsics.areEqual(this.schedules, manifest.schedules) && Intrinsics.areEqual(this.playlists, manifest.playlists) && Intrinsics.areEqual(this.layouts, manifest.layouts) && Intrinsics.areEqual(this.media, manifest.media);
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode() + ((this.layouts.hashCode() + ((this.playlists.hashCode() + ((this.schedules.hashCode() + ((this.screen.hashCode() + ((this.version.hashCode() * 31 + this.generatedAt.hashCode()) * 31 + this.urlsExpireAt.hashCode()) * 31) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Manifest(version=" + this.version + ", generatedAt=" + this.generatedAt + ", urlsExpireAt=" + this.urlsExpireAt + ", screen=" + this.screen + ", schedules=" + this.schedules + ", playlists=" + this.playlists + ", layouts=" + this.layouts + ", media=" + this.media + ")";
    }
}
