/*
 * Returns the shared ManifestPlaylistSerializer instance as the KSerializer for ManifestPlaylist.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestPlaylistCompanion {
    public final KSerializer<ManifestPlaylist> serializer() {
        return ManifestPlaylistSerializer.INSTANCE;
    }
}
