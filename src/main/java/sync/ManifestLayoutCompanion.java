/*
 * Returns the shared ManifestLayoutSerializer instance as the KSerializer for ManifestLayout.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestLayoutCompanion {
    public final KSerializer<ManifestLayout> serializer() {
        return ManifestLayoutSerializer.INSTANCE;
    }
}
