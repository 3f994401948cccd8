/* Stand-in for Compose's RectangleShape, Color(Int) and Color(Long) under the name U.ColorUtils (Color(Int) also U.E_2.b). */
package U;

public final class ColorUtils {
    public static final androidx.compose.ui.graphics.Shape DefaultShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private ColorUtils() {
    }

    public static long fromArgb(int argb) {
        return E_2.b(argb);
    }

    public static long fromLong(long argb) {
        return E_2.b((int) argb);
    }
}
