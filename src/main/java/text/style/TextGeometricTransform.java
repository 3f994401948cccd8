package text.style;

/**
 * An immutable pair of glyph transforms, a horizontal scale and a horizontal skew, with value
 * equality. Default holds scale 1 and skew 0, which leaves glyphs unchanged.
 */
public final class TextGeometricTransform {

	/**
     * Default text geometric transformations. No scale or skew is applied.
     */
    public static final TextGeometricTransform Default = new TextGeometricTransform(1f, 0f);

    /**
     * Horizontal scale applied to glyphs.
     */
    public final float scaleX;

    /**
     * Horizontal skew applied to glyphs.
     */
    public final float skewX;

    public TextGeometricTransform(
            float scaleX,
            float skewX
    ) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextGeometricTransform)) return false;

        // Primitive float comparison is used, so an instance holding NaN is unequal to any other
        // instance, even one with the same fields. Only the same reference still matches, through
        // the identity check above.
        if (scaleX != ((TextGeometricTransform) other).scaleX) return false;

        if (skewX != ((TextGeometricTransform) other).skewX) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // 31 times the scaleX hash plus the skewX hash.
        int result = Float.hashCode(scaleX);
        result = 31 * result + Float.hashCode(skewX);
        return result;
    }

	@Override
    public String toString() {
        return new StringBuilder("TextGeometricTransform(scaleX=").append(scaleX).append(", skewX=").append(skewX)
        		.append(')').toString();
    }

}
