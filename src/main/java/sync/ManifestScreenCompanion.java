/*
 * Hands out the single ManifestScreenSerializer instance for ManifestScreen.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestScreenCompanion {

    public final KSerializer serializer() {
        return ManifestScreenSerializer.INSTANCE;
    }
}
