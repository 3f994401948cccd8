/* Stand-in for Compose's Color(Int) (androidx.compose.ui.graphics) under the name U.E_2. */
package U;

public final class E_2 {
    private E_2() {
    }

    /** Color(argb) */
    public static long b(int argb) {
        return ((long) argb) << 32;
    }
}
