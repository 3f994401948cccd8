/*
 * Gives instance-side access to the shared HeartbeatResponseSerializer singleton through
 * HeartbeatResponse.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class HeartbeatResponseCompanion {
    public final KSerializer serializer() {
        return HeartbeatResponseSerializer.INSTANCE;
    }
}
