/* Stand-in for Media3 (not served here): MediaItem.RequestMetadata. */
package d1;

/** Stand-in for Media3's MediaItem.RequestMetadata (not served); {@code a} is EMPTY. */
public final class x_2 {
    public static final x_2 a = new x_2();
}
