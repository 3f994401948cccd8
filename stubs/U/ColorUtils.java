/* Stand-in for Compose's RectangleShape, Color(Int) and Color(Long) under the name U.ColorUtils (also U.E_2). */
package U;

public final class ColorUtils {
    public static final B0.BrushHolder DefaultShape = new B0.BrushHolder() {
    };

    private ColorUtils() {
    }

    public static long fromArgb(int argb) {
        return E_2.b(argb);
    }

    public static long fromLong(long argb) {
        return E_2.b((int) argb);
    }
}
