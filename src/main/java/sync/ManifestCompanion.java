/*
 * Gives Manifest.Companion access to the shared ManifestSerializer instance.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestCompanion {
    public final KSerializer serializer() {
        return ManifestSerializer.INSTANCE;
    }
}
