/* Stand-in for Compose's RectangleShape and Color(Int) (androidx.compose.ui.graphics) under the name U.E_2. */
package U;

public final class E_2 {
    public static final B0.l_2 a = ColorUtils.DefaultShape;

    private E_2() {
    }

    /** Color(argb) */
    public static long b(int argb) {
        return ((long) argb) << 32;
    }
}
