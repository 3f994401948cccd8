/*
 * Stand-in for Compose helpers under the R8 name Q3.l_2: TextUnit's checkArithmetic (L) and pack (o0),
 * Modifier.clipToBounds (O), and Constraints' maxAllowedForSize (I) and Constraints(...) (C). (The code also calls Kotlin-library helpers on this name; they are not here.)
 */
package Q3;

public final class l_2 {
    private l_2() {
    }

    /**
     * Checks nothing, while Compose throws for an unspecified TextUnit.
     */
    public static void L(long textUnit) {
    }

    /** pack(unit type bits, value) */
    public static long o0(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Constraints.maxAllowedForSize(size): the largest size the packing allows beside it. */
    public static int I(int size) {
        return 262142;
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed as F0.Constraints packs them (maximums only). */
    public static long C(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return F0.Constraints.pack(maxWidth, maxHeight);
    }

    /** Modifier.clipToBounds(): the Views clip their children already. */
    public static N.l_2 O(N.l_2 modifier) {
        return modifier;
    }
}
