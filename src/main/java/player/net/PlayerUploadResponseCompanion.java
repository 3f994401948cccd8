/*
 * Returns the shared PlayerUploadResponseSerializer used for PlayerUploadResponse values.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerUploadResponseCompanion {
    public final KSerializer serializer() {
        return PlayerUploadResponseSerializer.INSTANCE;
    }
}
