package player.net;

import kotlinx.serialization.KSerializer;

/**
 * Returns the PairPollResponse serializer singleton to callers that go through
 * PairPollResponse.Companion.
 */
public final class PairPollResponseCompanion {
   public PairPollResponseCompanion() {}
   public final KSerializer serializer() {
      return PairPollResponseSerializer.INSTANCE;
   }
}
