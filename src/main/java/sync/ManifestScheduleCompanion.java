/*
 * Hands out the single ManifestScheduleSerializer instance for ManifestSchedule.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ManifestScheduleCompanion {

    public final KSerializer serializer() {
        return ManifestScheduleSerializer.INSTANCE;
    }
}
