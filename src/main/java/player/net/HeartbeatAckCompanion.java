/*
 * Gives instance-side access to the shared HeartbeatAckSerializer singleton through
 * HeartbeatAck.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class HeartbeatAckCompanion {
    public final KSerializer serializer() {
        return HeartbeatAckSerializer.INSTANCE;
    }
}
