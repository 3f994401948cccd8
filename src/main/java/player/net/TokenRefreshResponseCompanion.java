package player.net;

import kotlinx.serialization.KSerializer;

/**
 * Returns the TokenRefreshResponse serializer singleton to callers that go through
 * TokenRefreshResponse.Companion.
 */
public final class TokenRefreshResponseCompanion {
   public TokenRefreshResponseCompanion() {}
   public final KSerializer serializer() {
      return TokenRefreshResponseSerializer.INSTANCE;
   }
}
