/*
 * Returns the shared HealthSerializer instance for encoding and decoding Health reports.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class HealthCompanion {
    public final KSerializer serializer() {
        return HealthSerializer.INSTANCE;
    }
}
