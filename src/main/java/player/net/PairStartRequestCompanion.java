package player.net;

import kotlinx.serialization.KSerializer;

/**
 * Returns the PairStartRequest serializer singleton to callers that go through
 * PairStartRequest.Companion.
 */
public final class PairStartRequestCompanion {
   public PairStartRequestCompanion() {}
   public final KSerializer serializer() {
      return PairStartRequestSerializer.INSTANCE;
   }
}
