package player.net;

import A3.KSerializer;

/**
 * Companion that exposes the serializer for Storage.
 */
public final class StorageCompanion {
    public final KSerializer serializer() {
        return StorageSerializer.INSTANCE;
    }
}
