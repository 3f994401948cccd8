package player.net;

import A3.KSerializer;

/**
 * Returns the shared GeoFix serializer.
 */
public final class GeoFixCompanion {
    public final KSerializer serializer() {
        return GeoFixSerializer.INSTANCE;
    }
}
