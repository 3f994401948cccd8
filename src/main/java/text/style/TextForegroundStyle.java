/*
 * A common view of a text foreground: an alpha, a packed color and an optional brush.
 */
package text.style;

import graphics.ColorUtils;

public interface TextForegroundStyle {
	
	public float getAlpha();
	public long getColor();
	public ColorUtils getBrush();
	
}
