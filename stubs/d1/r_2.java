/* Stand-in for Media3 (not served here): the extractors' PositionHolder. */
package d1;

/** Stand-in for Media3's PositionHolder (not served), under the short name the extractor fragments use; {@code a} is its position. */
public final class r_2 {
    public long a;
}
