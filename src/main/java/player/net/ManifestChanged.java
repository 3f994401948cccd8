/*
 * Holds a manifest change notice that pairs a required version string with fetchWithinS, which is
 * 0 when its key was absent; equals, hashCode and toString use both fields.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ManifestChanged {
   public static final ManifestChangedCompanion Companion = new ManifestChangedCompanion();
   public static KSerializer<ManifestChanged> serializer() {
      return ManifestChangedSerializer.INSTANCE;
   }
   public final String version;
   public final int fetchWithinS;

   public ManifestChanged(int seen0, int fetchWithinS, String version) {
      // seen0 has a bit set for every field present in the input
      if (1 != (seen0 & 1)) {
         // Bit 0 stands for version; without it throwMissingFieldException reports the missing
         // key, so the throw null after it is not reached.
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, ManifestChangedSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.version = version;
      if ((seen0 & 2) == 0) {
         // An absent fetchWithinS becomes 0, so a missing key and an explicit 0 look the same
         // afterwards.
         this.fetchWithinS = 0;
      } else {
         this.fetchWithinS = fetchWithinS;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManifestChanged)) {
         return false;
      } else {
         ManifestChanged it = (ManifestChanged)other;
         if (!Intrinsics.areEqual(this.version, it.version)) {
            return false;
         } else {
            return this.fetchWithinS == it.fetchWithinS;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The version hash times 31 plus the fetchWithinS hash, matching equals so equal objects
      // hash alike.
      int result = this.version.hashCode() * 31;
      return Integer.hashCode(this.fetchWithinS) + result;
   }

   @Override
   public final String toString() {
      return "ManifestChanged(version=" + this.version + ", fetchWithinS=" + this.fetchWithinS + ")";
   }
}
