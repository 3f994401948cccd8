/*
 * Returns the shared ManifestMediaSerializer instance as the KSerializer for ManifestMedia.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestMediaCompanion {
    public final KSerializer<ManifestMedia> serializer() {
        return ManifestMediaSerializer.INSTANCE;
    }
}
