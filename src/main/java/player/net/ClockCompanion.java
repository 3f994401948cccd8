/*
 * Hands out the shared ClockSerializer instance for encoding and decoding Clock.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class ClockCompanion {
    public final KSerializer serializer() {
        return ClockSerializer.INSTANCE;
    }
}
