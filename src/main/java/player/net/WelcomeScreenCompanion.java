package player.net;

import kotlinx.serialization.KSerializer;

/**
 * Returns WelcomeScreenSerializer.INSTANCE, the single serializer used for WelcomeScreen values.
 */
public final class WelcomeScreenCompanion {
   public WelcomeScreenCompanion() {}
   public final KSerializer serializer() {
      return WelcomeScreenSerializer.INSTANCE;
   }
}
