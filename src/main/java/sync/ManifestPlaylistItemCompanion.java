/*
 * Returns the shared ManifestPlaylistItemSerializer instance as the KSerializer for
 * ManifestPlaylistItem.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestPlaylistItemCompanion {
    public final KSerializer<ManifestPlaylistItem> serializer() {
        return ManifestPlaylistItemSerializer.INSTANCE;
    }
}
