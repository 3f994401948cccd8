/*
 * Returns the single CodecsSerializer instance used to encode and decode Codecs.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class CodecsCompanion {
   public final KSerializer serializer() {
      return CodecsSerializer.INSTANCE;
   }
}
