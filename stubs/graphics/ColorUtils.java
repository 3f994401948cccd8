/* Stand-in for Compose ui-graphics (not served here): Brush, under the name graphics.ColorUtils. */
package graphics;

public abstract class ColorUtils {
}
