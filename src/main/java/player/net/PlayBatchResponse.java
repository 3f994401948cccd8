/*
 * Holds three counters, accepted, duplicates and rejected, as an immutable value with equality and
 * hashing over all three. The only constructor takes a bit mask of which counters were supplied
 * and sets any absent one to 0, so partial input still yields a complete object.
 */
package player.net;

public final class PlayBatchResponse {
   public final int accepted;
   public final int duplicates;
   public final int rejected;
   /**
    * Gives access to the serializer through the companion.
    */
   public static final PlayBatchResponseCompanion Companion = new PlayBatchResponseCompanion();

   // Bits of seen0 tell which fields were present in the input; absent ones default to 0.
   public PlayBatchResponse(int seen0, int accepted, int duplicates, int rejected) {
      super();
      if (0 == (seen0 & 1)) {
         this.accepted = 0;
      } else {
         this.accepted = accepted;
      }

      if (0 == (seen0 & 2)) {
         this.duplicates = 0;
      } else {
         this.duplicates = duplicates;
      }

      if (0 == (seen0 & 4)) {
         this.rejected = 0;
      } else {
         this.rejected = rejected;
      }

   }

   @Override
   public final String toString() {
      return "PlayBatchResponse(accepted=" + this.accepted + ", duplicates=" + this.duplicates + ", rejected=" + this.rejected + ")";
   }

   @Override
   public final int hashCode() {
      // Each counter is folded in with factor 31 in field order, so position matters. For example,
      // (1,0,0) hashes to 961 while (0,1,0) hashes to 31.
      int result = Integer.hashCode(this.accepted);
      result = result * 31 + Integer.hashCode(this.duplicates);
      result = result * 31 + Integer.hashCode(this.rejected);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayBatchResponse)) {
         return false;
      } else {
         PlayBatchResponse it = (PlayBatchResponse)other;
         // Counters are compared in field order, and the first mismatch returns false.
         if (this.accepted != it.accepted) {
            return false;
         } else if (this.duplicates != it.duplicates) {
            return false;
         } else if (this.rejected != it.rejected) {
            return false;
         } else {
            return true;
         }
      }
   }
}
