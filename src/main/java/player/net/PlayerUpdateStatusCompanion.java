/*
 * Returns the shared PlayerUpdateStatusSerializer instance as the type's KSerializer.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerUpdateStatusCompanion {
    public final KSerializer serializer() {
        return PlayerUpdateStatusSerializer.INSTANCE;
    }
}
