package scheduler.model;

import serialization.KSerializer;

public final class ScheduleCompanion {
	
	/**
	 * Returns the shared Schedule serializer instance.
	 */
	public final KSerializer serializer() {
		return ScheduleSerializer.serializer;
	}

}
