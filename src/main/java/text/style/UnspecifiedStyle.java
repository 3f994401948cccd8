/*
 * A shared marker style for a foreground with nothing set: alpha is NaN, color is
 * ColorValue.UNSPECIFIED and there is no brush.
 */
package text.style;

import graphics.ColorUtils;
import graphics.ColorValue;

public final class UnspecifiedStyle implements TextForegroundStyle {

	public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

    @Override
    public float getAlpha() {
        return Float.NaN;
    }

    @Override
    public long getColor() {
        int token = ColorValue.initToken;
        return ColorValue.UNSPECIFIED;
    }

    @Override
    public ColorUtils getBrush() {
        return null;
    }

}
