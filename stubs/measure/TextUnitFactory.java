/* Stand-in for Compose ui-unit (not served here): Int.sp, under the name measure.TextUnitFactory.fromInt. */
package measure;

public final class TextUnitFactory {
    private TextUnitFactory() {
    }

    /** A TextUnit of type Sp: the type in bits 32-39, the float value in the low 32 bits. */
    public static long fromInt(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
