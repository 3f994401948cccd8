/*
 * Hands out the single GeoFixSerializer instance used to encode and decode GeoFix.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class GeoFixCompanion {
    public final KSerializer serializer() {
        return GeoFixSerializer.INSTANCE;
    }
}
