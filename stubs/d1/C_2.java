/* Stand-in for Media3 (not served here): MediaMetadata. */
package d1;

/** Stand-in for Media3's MediaMetadata (not served); {@code y} is EMPTY. */
public final class C_2 {
    public static final C_2 y = new C_2();
}
