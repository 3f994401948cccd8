/*
 * A text foreground backed by a brush plus an opacity, with no solid color of its own. getColor
 * always returns ColorValue.UNSPECIFIED, so callers that need the fill must read getBrush.
 * getAlpha returns the stored alpha unchanged.
 */
package text.style;

import graphics.Brush;
import graphics.ColorUtils;
import graphics.ColorValue;

import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements TextForegroundStyle {

	public final Brush brush;
	public final float alpha;

	public BrushStyle(
			Brush brush,
			float alpha
	) {
		this.brush = brush;
		this.alpha = alpha;
	}

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public long getColor() {
    	int token = ColorValue.initToken;
    	return ColorValue.UNSPECIFIED;
    }

    @Override
    public ColorUtils getBrush() {
        return brush;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrushStyle)) return false;

        if (!Intrinsics.areEqual(brush, ((BrushStyle) other).brush)) return false;

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, in line
        // with the Float.hashCode used below.
        if (Float.compare(alpha, ((BrushStyle) other).alpha) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = brush.hashCode();
        // 31 times the brush hash plus the alpha hash, over the same two fields equals checks.
        result = 31 * result + Float.hashCode(alpha);
        return result;
    }

	@Override
    public String toString() {
        return new StringBuilder("BrushStyle(value=").append(brush).append(", alpha=").append(alpha)
        		.append(')').toString();
    }

}
