/*
 * Returns the single PlayerCommandSerializer instance used to encode and decode PlayerCommand.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerCommandCompanion {
   public final KSerializer serializer() {
      return PlayerCommandSerializer.INSTANCE;
   }
}
