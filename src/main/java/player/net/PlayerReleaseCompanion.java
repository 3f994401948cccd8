/*
 * Returns the single PlayerRelease serializer instance.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerReleaseCompanion {
    public final KSerializer serializer() {
        return PlayerReleaseSerializer.INSTANCE;
    }
}
