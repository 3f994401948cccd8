/*
 * Returns the shared PairStartResponseSerializer for encoding and decoding pairing starts.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class PairStartResponseCompanion {
    public final KSerializer serializer() {
        return PairStartResponseSerializer.INSTANCE;
    }
}
