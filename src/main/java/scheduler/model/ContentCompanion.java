package scheduler.model;

import serialization.KSerializer;

public final class ContentCompanion {
	
	/**
	 * Returns the shared serializer instance.
	 */
	public final KSerializer serializer() {
		        return ContentSerializer.serializer;
	}

}
