/*
 * Returns the TokenRefreshRequestSerializer singleton for callers that go through
 * TokenRefreshRequest.Companion.
 */
package player.net;

import kotlinx.serialization.KSerializer;

public final class TokenRefreshRequestCompanion {
    public final KSerializer serializer() {
        return TokenRefreshRequestSerializer.INSTANCE;
    }
}
