/* Stand-in for Media3 (not served here): VideoSize. */
package androidx.media3.common;

/** Stand-in for Media3's VideoSize (not served). */
public final class VideoSize {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
