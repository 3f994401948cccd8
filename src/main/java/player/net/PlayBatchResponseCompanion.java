/*
 * Returns the shared PlayBatchResponseSerializer used to decode upload results.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayBatchResponseCompanion {
    public final KSerializer serializer() {
        return PlayBatchResponseSerializer.INSTANCE;
    }
}
