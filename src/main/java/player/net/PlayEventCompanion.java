/*
 * Returns the single PlayEventSerializer instance used to encode and decode PlayEvent.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayEventCompanion {
   public final KSerializer serializer() {
      return PlayEventSerializer.INSTANCE;
   }
}
