/* Stand-in for Compose ui-unit (not served here): the statics of the TextUnit value class, packed in a long. */
package unit;

public final class TextUnitUtils {
    /** The unit types by their index in a TextUnit's bits 32-39: Unspecified, Sp, Em. */
    public static final TextUnitType[] TYPES = {
        new TextUnitType(0L), new TextUnitType(0x100000000L), new TextUnitType(0x200000000L)
    };

    private TextUnitUtils() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static String asString(long packed) {
        long type = packed & 0xff00000000L;
        float value = Float.intBitsToFloat((int) packed);
        if (type == TYPES[1].type) return value + ".sp";
        if (type == TYPES[2].type) return value + ".em";
        return "Unspecified";
    }
}
