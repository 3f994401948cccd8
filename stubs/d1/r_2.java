/* Stand-in for Media3 (not served here): MediaItem.ClippingConfiguration.Builder and PositionHolder. */
package d1;

/**
 * Stand-in for two Media3 classes that the code calls by this one short name: MediaItem's
 * ClippingConfiguration.Builder (start 0, end at the end of the source) and the extractors'
 * PositionHolder ({@code a} is its position).
 */
public final class r_2 {
    public long a;
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
