/*
 * Hands out the single shared ScheduleSerializer instance.
 */
package scheduler.model;

import kotlinx.serialization.KSerializer;

public final class ScheduleCompanion {
	
	public final KSerializer serializer() {
		return ScheduleSerializer.serializer;
	}

}
