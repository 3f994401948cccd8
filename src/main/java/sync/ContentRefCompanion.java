/*
 * Hands out the shared ContentRefSerializer instance to callers that look up a serializer.
 */
package sync;

import kotlinx.serialization.KSerializer;

public final class ContentRefCompanion {
    public final KSerializer serializer() {
        return ContentRefSerializer.instance;
    }
}
