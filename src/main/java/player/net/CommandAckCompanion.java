/*
 * Returns the single CommandAckSerializer instance used to encode and decode CommandAck.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class CommandAckCompanion {
   public final KSerializer serializer() {
      return CommandAckSerializer.INSTANCE;
   }
}
