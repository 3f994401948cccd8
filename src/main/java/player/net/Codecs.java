/*
 * Value type with two nullable strings, a vp9 flag and a decoder count, with equality and hashing
 * over all four fields. CodecsSerializer decodes input and passes a bit mask of the fields it read
 * to the first constructor, which fills any absent field with null, null, false or 1. The second
 * constructor sets every field directly. On encoding, the serializer leaves out any value equal to
 * those same defaults.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;

public final class Codecs {
   public final String h264Max;
   public final String hevcMax;
   public final boolean vp9;
   public final int maxVideoDecoders;
   /**
    * Exposes the shared serializer through Companion.serializer().
    */
   public static final CodecsCompanion Companion = new CodecsCompanion();

   // Bits of seen0 tell which fields were present in the input; absent ones get their defaults.
   public Codecs(int seen0, String h264Max, String hevcMax, boolean vp9, int maxVideoDecoders) {
      super();
      if (0 == (seen0 & 1)) {
         this.h264Max = null;
      } else {
         this.h264Max = h264Max;
      }

      if (0 == (seen0 & 2)) {
         this.hevcMax = null;
      } else {
         this.hevcMax = hevcMax;
      }

      if (0 == (seen0 & 4)) {
         this.vp9 = false;
      } else {
         this.vp9 = vp9;
      }

      if (0 == (seen0 & 8)) {
         // The default is 1, not 0. For example, seen0 == 3 yields (h264Max, hevcMax, false, 1).
         this.maxVideoDecoders = 1;
      } else {
         this.maxVideoDecoders = maxVideoDecoders;
      }

   }

   /**
    * Takes the count first, unlike the mask constructor. No field is defaulted or checked, so
    * nulls are stored as given.
    */
   public Codecs(int maxVideoDecoders, String h264Max, String hevcMax, boolean vp9) {
      this.h264Max = h264Max;
      this.hevcMax = hevcMax;
      this.vp9 = vp9;
      this.maxVideoDecoders = maxVideoDecoders;
   }

   @Override
   public final String toString() {
      return "Codecs(h264Max=" + this.h264Max + ", hevcMax=" + this.hevcMax + ", vp9=" + this.vp9 + ", maxVideoDecoders=" + this.maxVideoDecoders + ")";
   }

   @Override
   public final int hashCode() {
      // A null string hashes as 0, which matches equals treating two nulls as equal.
      int result = this.h264Max == null ? 0 : this.h264Max.hashCode();
      result = result * 31 + (this.hevcMax == null ? 0 : this.hevcMax.hashCode());
      result = result * 31 + Boolean.hashCode(this.vp9);
      result = result * 31 + Integer.hashCode(this.maxVideoDecoders);
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Codecs)) {
         return false;
      } else {
         Codecs it = (Codecs)other;
         if (!Intrinsics.areEqual(this.h264Max, it.h264Max)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hevcMax, it.hevcMax)) {
            return false;
         } else if (this.vp9 != it.vp9) {
            return false;
         } else if (this.maxVideoDecoders != it.maxVideoDecoders) {
            return false;
         } else {
            return true;
         }
      }
   }
}
