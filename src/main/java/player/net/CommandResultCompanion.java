/*
 * Returns the single CommandResultSerializer instance used to encode and decode CommandResult.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class CommandResultCompanion {
   public final KSerializer serializer() {
      return CommandResultSerializer.INSTANCE;
   }
}
