/*
 * Returns the shared PlayBatchSerializer, which NetworkTask uses to encode an upload batch.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PlayBatchCompanion {
    public final KSerializer serializer() {
        return PlayBatchSerializer.INSTANCE;
    }
}
