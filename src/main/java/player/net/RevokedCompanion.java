package player.net;

import kotlinx.serialization.KSerializer;

public final class RevokedCompanion {
    /**
     * Entry point for obtaining the Revoked serializer.
     */
    public final KSerializer serializer() {
        return RevokedSerializer.INSTANCE;
    }
}
