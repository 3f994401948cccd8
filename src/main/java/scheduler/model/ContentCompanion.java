/*
 * Hands out the single shared ContentSerializer instance.
 */
package scheduler.model;

import kotlinx.serialization.KSerializer;

public final class ContentCompanion {
	
	public final KSerializer serializer() {
		        return ContentSerializer.serializer;
	}

}
