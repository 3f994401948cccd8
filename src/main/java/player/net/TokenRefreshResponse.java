/*
 * Holds the result of a token refresh: new access and refresh tokens, both required, and an
 * expiresIn count that is 0 when its key is absent. TokenRefreshResponseSerializer builds it with
 * a bit mask of the keys read, and equals, hashCode and toString use all three fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;

public final class TokenRefreshResponse {
   public static final TokenRefreshResponseCompanion Companion = new TokenRefreshResponseCompanion();
   public static KSerializer<TokenRefreshResponse> serializer() {
      return TokenRefreshResponseSerializer.INSTANCE;
   }
   public final String accessToken;
   public final String refreshToken;
   public final int expiresIn;

   public TokenRefreshResponse(int seen0, int expiresIn, String accessToken, String refreshToken) {
      // seen0 has a bit set for every field present in the input
      if (3 != (seen0 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, TokenRefreshResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      if ((seen0 & 4) == 0) {
         // An absent expires_in leaves expiresIn at 0, so a missing lifetime and a zero lifetime
         // look the same.
         this.expiresIn = 0;
      } else {
         this.expiresIn = expiresIn;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TokenRefreshResponse)) {
         return false;
      } else {
         TokenRefreshResponse it = (TokenRefreshResponse)other;
         if (!Intrinsics.areEqual(this.accessToken, it.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, it.refreshToken)) {
            return false;
         } else {
            return this.expiresIn == it.expiresIn;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both tokens are hashed unguarded since the constructor requires them; hashes a, r and e
      // combine as (a*31 + r)*31 + e in int arithmetic, which wraps on overflow.
      int result = (this.accessToken.hashCode() * 31 + this.refreshToken.hashCode()) * 31;
      return Integer.hashCode(this.expiresIn) + result;
   }

   @Override
   public final String toString() {
      return "TokenRefreshResponse(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", expiresIn=" + this.expiresIn + ")";
   }
}
