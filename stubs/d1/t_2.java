/* Stand-in for Media3 (not served here): MediaItem.ClippingProperties. */
package d1;

/**
 * Stand-in for Media3's MediaItem.ClippingProperties (not served), built from the clipping
 * builder; an end of Long.MIN_VALUE means the end of the source.
 */
public final class t_2 {
    public final long startPositionMs;
    public final long endPositionMs;

    public t_2(r_2 builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
