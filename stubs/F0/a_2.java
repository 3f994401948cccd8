/* Stand-in for Compose's Constraints getters (androidx.compose.ui.unit) under the R8 name F0.a_2: d hasBoundedWidth, h maxWidth, j minWidth, g maxHeight (constraints packed as F0.Constraints packs them; no minimum is kept). */
package F0;

public final class a_2 {
    private a_2() {
    }

    public static boolean d(long constraints) {
        return Constraints.h(constraints) != Integer.MAX_VALUE;
    }

    public static int h(long constraints) {
        return Constraints.h(constraints);
    }

    public static int j(long constraints) {
        return 0;
    }

    public static int g(long constraints) {
        return Constraints.g(constraints);
    }
}
