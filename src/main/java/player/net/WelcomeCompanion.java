package player.net;

import kotlinx.serialization.KSerializer;

/**
 * Returns the Welcome serializer singleton to callers that go through Welcome.Companion.
 */
public final class WelcomeCompanion {
   public WelcomeCompanion() {}
   public final KSerializer serializer() {
      return WelcomeSerializer.INSTANCE;
   }
}
