package player.net;

import A3.KSerializer;

/**
 * Returns the shared Health serializer.
 */
public final class HealthCompanion {
    public final KSerializer serializer() {
        return HealthSerializer.INSTANCE;
    }
}
