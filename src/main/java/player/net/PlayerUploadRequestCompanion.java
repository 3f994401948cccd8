/*
 * Returns the shared PlayerUploadRequestSerializer for encoding and decoding upload requests.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayerUploadRequestCompanion {
    public final KSerializer serializer() {
        return PlayerUploadRequestSerializer.INSTANCE;
    }
}
