/* Stand-in for Media3 (not served here): VideoSize. */
package d1;

/**
 * Stand-in for Media3's VideoSize (not served): {@code a} width, {@code b} height, {@code d}
 * pixelWidthHeightRatio.
 */
public final class b0_2 {
    public final int a;
    public final int b;
    public final float d;

    public b0_2(int width, int height, float pixelWidthHeightRatio) {
        this.a = width;
        this.b = height;
        this.d = pixelWidthHeightRatio;
    }
}
