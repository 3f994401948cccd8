/*
 * Holds the welcome message data: a required server time string and screen, plus a manifest
 * version and heartbeat interval with defaults. WelcomeSerializer builds it with a mask of the
 * keys read. A missing manifest_version becomes the empty string and a missing
 * heartbeat_interval_s becomes 30, the same values the serializer leaves out when writing. equals,
 * hashCode and toString use all four fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Welcome {
   public static final WelcomeCompanion Companion = new WelcomeCompanion();
   public static KSerializer<Welcome> serializer() {
      return WelcomeSerializer.INSTANCE;
   }
   public final String serverTime;
   public final WelcomeScreen screen;
   public final String manifestVersion;
   public final int heartbeatIntervalS;

   public Welcome(int seen0, String serverTime, WelcomeScreen screen, String manifestVersion, int heartbeatIntervalS) {
      // seen0 has a bit set for every field present in the input
      if (3 != (seen0 & 3)) {
         // Bits 0 and 1 are server_time and screen, and mask 3 needs both; seen0 = 2 (screen only)
         // gives 2 & 3 = 2 and throws MissingFieldException for server_time.
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, WelcomeSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.serverTime = serverTime;
      this.screen = screen;
      if ((seen0 & 4) == 0) {
         // A missing manifest version is stored as the empty string rather than null, so hashCode
         // can call hashCode on it directly.
         this.manifestVersion = "";
      } else {
         this.manifestVersion = manifestVersion;
      }

      if ((seen0 & 8) == 0) {
         // A missing heartbeat interval defaults to 30, the value WelcomeSerializer omits unless
         // defaults are requested, so a round trip keeps 30.
         this.heartbeatIntervalS = 30;
      } else {
         this.heartbeatIntervalS = heartbeatIntervalS;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Welcome)) {
         return false;
      } else {
         Welcome it = (Welcome)other;
         if (!Intrinsics.areEqual(this.serverTime, it.serverTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.screen, it.screen)) {
            return false;
         } else if (!Intrinsics.areEqual(this.manifestVersion, it.manifestVersion)) {
            return false;
         } else {
            return this.heartbeatIntervalS == it.heartbeatIntervalS;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.serverTime.hashCode() * 31;
      // Folds serverTime, screen, manifestVersion and heartbeatIntervalS in that order with
      // multiplier 31; the screen hash comes from WelcomeScreen.
      result = ((this.screen.hashCode() + result) * 31 + this.manifestVersion.hashCode()) * 31;
      return Integer.hashCode(this.heartbeatIntervalS) + result;
   }

   @Override
   public final String toString() {
      return "Welcome(serverTime=" + this.serverTime + ", screen=" + this.screen + ", manifestVersion=" + this.manifestVersion + ", heartbeatIntervalS=" + this.heartbeatIntervalS + ")";
   }
}
