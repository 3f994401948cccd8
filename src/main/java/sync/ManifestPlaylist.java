/*
 * Holds one playlist of the sync manifest: a required id, a shuffle flag that defaults to false
 * and an item list that defaults to empty. ManifestPlaylistSerializer decodes it and passes a bit
 * mask of the fields it read to the constructor. It takes the item list serializer from the shared
 * childSerializers slot 2. equals, hashCode and toString cover all three fields.
 */
package sync;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ManifestPlaylist {
    /**
     * Indexed like the descriptor elements id, shuffle, items; only slot 2 holds a serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(ManifestPlaylistItemSerializer.INSTANCE)};
    public static final ManifestPlaylistCompanion Companion = new ManifestPlaylistCompanion();
    public final String id;
    public final List<ManifestPlaylistItem> items;
    public final boolean shuffle;

    /**
     * The arguments come as id, items, shuffle, but the bits follow descriptor order: 1 id, 2
     * shuffle, 4 items. For example seen 5 keeps id and items and sets shuffle to false; seen 6
     * throws for the missing id.
     */
    public ManifestPlaylist(int seen, String id, List items, boolean shuffle) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ManifestPlaylistSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.shuffle = false;
        } else {
            this.shuffle = shuffle;
        }
        if ((seen & 4) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestPlaylist)) {
            return false;
        }
        ManifestPlaylist manifestPlaylist = (ManifestPlaylist) obj;
        if (!Intrinsics.areEqual(this.id, manifestPlaylist.id) || this.shuffle != manifestPlaylist.shuffle || !Intrinsics.areEqual(this.items, manifestPlaylist.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id, shuffle and items with the factor 31, over the same fields equals compares.
        return this.items.hashCode() + (this.id.hashCode() * 31 + Boolean.hashCode(this.shuffle)) * 31;
    }

    @Override
    public final String toString() {
        return "ManifestPlaylist(id=" + this.id + ", shuffle=" + this.shuffle + ", items=" + this.items + ")";
    }
}
