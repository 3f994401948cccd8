package player.net;

import A3.KSerializer;

/**
 * Returns the shared PlayerUploadResponse serializer.
 */
public final class PlayerUploadResponseCompanion {
    public final KSerializer serializer() {
        return PlayerUploadResponseSerializer.INSTANCE;
    }
}
