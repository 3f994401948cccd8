/*
 * Wraps the refresh token sent in a token refresh request. TokenRefreshRequestSerializer uses the
 * two-argument constructor, which throws when the token element was absent. The one-argument
 * constructor rejects a null token. Equality, hashing and toString all depend only on the token.
 */
package player.net;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class TokenRefreshRequest {
    public static final TokenRefreshRequestCompanion Companion;
    public static KSerializer<TokenRefreshRequest> serializer() {
        return TokenRefreshRequestSerializer.INSTANCE;
    }
    public final String refreshToken;

    static {
        Companion = new TokenRefreshRequestCompanion();
    }

    /**
     * Unlike the other types here, the token comes before the presence mask. Bit 0 must be set or
     * a missing-field exception is thrown.
     */
    public TokenRefreshRequest(String refreshToken, int seen) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TokenRefreshRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.refreshToken = refreshToken;
    }

    public TokenRefreshRequest(String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.refreshToken = refreshToken;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TokenRefreshRequest)) return false;
        if (Intrinsics.areEqual(this.refreshToken, ((TokenRefreshRequest)object).refreshToken)) return true;
        return false;
    }

    public final int hashCode() {
        // Relies on refreshToken being non-null, which both constructors guarantee on their normal
        // paths.
        return this.refreshToken.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TokenRefreshRequest(refreshToken=");
        return stringBuilder.append(this.refreshToken).append(")").toString();
    }
}
