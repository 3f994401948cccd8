/*
 * Carries one pairing poll reply: a required status and five optional strings, each null when its
 * key was absent. PairPollResponseSerializer builds it by passing a bit mask of the keys it read,
 * and the constructor rejects a mask without status. equals, hashCode and toString cover every
 * field and treat a null optional field as a value of its own.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PairPollResponse {
   public static final PairPollResponseCompanion Companion = new PairPollResponseCompanion();
   public final String status;
   public final String screenId;
   public final String accessToken;
   public final String refreshToken;
   public final String apiBase;
   public final String wsUrl;

   public PairPollResponse(int seen0, String status, String screenId, String accessToken, String refreshToken, String apiBase, String wsUrl) {
      // seen0 has a bit set for every field present in the input
      if (1 != (seen0 & 1)) {
         // Status is bit 0 and the only required key; without it MissingFieldException is thrown,
         // so the throw null is not reached.
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, PairPollResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.status = status;
      // Bits 1 to 5 map in order to screenId, accessToken, refreshToken, apiBase and wsUrl,
      // matching the serializer's element indexes 1 to 5; a clear bit yields null rather than an
      // error.
      if ((seen0 & 2) == 0) {
         this.screenId = null;
      } else {
         this.screenId = screenId;
      }

      if ((seen0 & 4) == 0) {
         this.accessToken = null;
      } else {
         this.accessToken = accessToken;
      }

      if ((seen0 & 8) == 0) {
         this.refreshToken = null;
      } else {
         this.refreshToken = refreshToken;
      }

      if ((seen0 & 16) == 0) {
         this.apiBase = null;
      } else {
         this.apiBase = apiBase;
      }

      if ((seen0 & 32) == 0) {
         this.wsUrl = null;
      } else {
         this.wsUrl = wsUrl;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PairPollResponse)) {
         return false;
      } else {
         PairPollResponse it = (PairPollResponse)other;
         if (!Intrinsics.areEqual(this.status, it.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.screenId, it.screenId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.accessToken, it.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, it.refreshToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.apiBase, it.apiBase)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.wsUrl, it.wsUrl);
         }
      }
   }

   @Override
   public final int hashCode() {
      // status is hashed without a null check because the constructor requires it; each optional
      // field counts as 0 when null, folded left to right with multiplier 31.
      int result = this.status.hashCode() * 31;
      result = (result + (this.screenId == null ? 0 : this.screenId.hashCode())) * 31;
      result = (result + (this.accessToken == null ? 0 : this.accessToken.hashCode())) * 31;
      result = (result + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31;
      result = (result + (this.apiBase == null ? 0 : this.apiBase.hashCode())) * 31;
      return result + (this.wsUrl != null ? this.wsUrl.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "PairPollResponse(status=" + this.status + ", screenId=" + this.screenId + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", apiBase=" + this.apiBase + ", wsUrl=" + this.wsUrl + ")";
   }
}
