package player.net;

import A3.KSerializer;

/**
 * Returns the shared PlayerUploadRequest serializer.
 */
public final class PlayerUploadRequestCompanion {
    public final KSerializer serializer() {
        return PlayerUploadRequestSerializer.INSTANCE;
    }
}
