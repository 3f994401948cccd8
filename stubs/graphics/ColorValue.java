/* Stand-in for Compose ui-graphics (not served here): the statics of the Color value class, packed in a long. */
package graphics;

public final class ColorValue {
    /** The companion read the code keeps (a leftover of the library's class init). */
    public static int initToken;
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;

    private ColorValue() {
    }

    /** sRGB colors keep alpha in the top byte, others in 10 bits above the color space id. */
    public static float getAlpha(long value) {
        if ((value & 0x3fL) == 0L) {
            return ((value >>> 56) & 0xffL) / 255f;
        }
        return ((value >>> 6) & 0x3ffL) / 1023f;
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static String asString(long value) {
        // Non-sRGB prints as hex here; Compose prints components and space name.
        if ((value & 0x3fL) != 0L) {
            return "Color(0x" + Long.toHexString(value) + ")";
        }
        return "Color(" + ((value >>> 48) & 0xffL) / 255f + ", " + ((value >>> 40) & 0xffL) / 255f + ", "
                + ((value >>> 32) & 0xffL) / 255f + ", " + getAlpha(value) + ", sRGB IEC61966-2.1)";
    }
}
