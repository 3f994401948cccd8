/*
 * Gives instance-side access to the shared HeartbeatSerializer singleton through
 * Heartbeat.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class HeartbeatCompanion {
    public final KSerializer serializer() {
        return HeartbeatSerializer.INSTANCE;
    }
}
