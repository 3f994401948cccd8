/* Stand-in for Compose ui-graphics (not served here): ShaderBrush, under the name graphics.Brush. */
package graphics;

public abstract class Brush extends ColorUtils {
}
