/* Stand-in for Compose's Constraints (androidx.compose.ui.unit) under the name F0.Constraints: here only the maximum width and height, in px. */
package F0;

public final class Constraints {
    private Constraints() {
    }

    public static long pack(int maxWidth, int maxHeight) {
        return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL);
    }

    /** maxWidth */
    public static int h(long constraints) {
        return (int) (constraints >> 32);
    }

    /** maxHeight */
    public static int g(long constraints) {
        return (int) constraints;
    }
}
