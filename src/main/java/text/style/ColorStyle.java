/*
 * A text foreground given by one packed color value with no brush. Alpha is read back out of that
 * value through ColorValue rather than stored separately.
 */
package text.style;

import graphics.ColorUtils;
import graphics.ColorValue;

public final class ColorStyle implements TextForegroundStyle {
	
	public final long value;
	
	public ColorStyle(long value) {
        this.value = value;
        
        // The value 16 is refused at construction, and the message points callers to
        // TextForegroundStyle.Unspecified, so a constructed ColorStyle never holds it.
        if (value == 16) {
            throw new IllegalArgumentException(
            		"ColorStyle value must be specified, " +
            				"use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public float getAlpha() {
        return ColorValue.getAlpha(value);
    }

    @Override
    public long getColor() {
        return value;
    }

    @Override
    public ColorUtils getBrush() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorStyle)) return false;

        // Equality goes through ColorValue.areEqual on the packed values, while hashCode hashes
        // the raw long.
        if (!ColorValue.areEqual(value, ((ColorStyle) other).value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int token = ColorValue.initToken;
        return Long.hashCode(value);
    }

	@Override
    public String toString() {
        return "ColorStyle(value=" + ColorValue.asString(value) + ')';
    }

}
