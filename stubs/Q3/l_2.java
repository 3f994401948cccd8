/*
 * Stand-in for Compose helpers under the R8 name Q3.l_2: TextUnit's checkArithmetic (L), pack (o0) and Int.sp
 * (d0), and Modifier.clipToBounds (O). (The code also calls Kotlin-library helpers on this name; they are not here.)
 */
package Q3;

public final class l_2 {
    private l_2() {
    }

    public static void L(long textUnit) {
    }

    /** pack(unit type bits, value) */
    public static long o0(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Int.sp */
    public static long d0(int value) {
        return o0(0x100000000L, value);
    }

    /** Modifier.clipToBounds(): the Views clip their children already. */
    public static N.l_2 O(N.l_2 modifier) {
        return modifier;
    }
}
