/*
 * Returns the single Credentials serializer instance.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class CredentialsCompanion {
    public final KSerializer serializer() {
        return CredentialsSerializer.INSTANCE;
    }
}
