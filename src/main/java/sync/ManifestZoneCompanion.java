/*
 * Returns the shared ManifestZoneSerializer, the serializer for ManifestZone values.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestZoneCompanion {
    public final KSerializer serializer() {
        return ManifestZoneSerializer.INSTANCE;
    }
}
