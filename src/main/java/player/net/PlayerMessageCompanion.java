/*
 * Returns the single PlayerMessage serializer instance.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerMessageCompanion {
    public final KSerializer serializer() {
        return PlayerMessageSerializer.INSTANCE;
    }
}
