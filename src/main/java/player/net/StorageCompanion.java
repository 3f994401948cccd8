/*
 * Returns the StorageSerializer singleton for callers that go through Storage.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class StorageCompanion {
    public final KSerializer serializer() {
        return StorageSerializer.INSTANCE;
    }
}
