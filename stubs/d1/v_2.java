/* Stand-in for Media3 (not served here): MediaItem.LiveConfiguration. */
package d1;

/** Stand-in for Media3's MediaItem.LiveConfiguration (not served); defaults only. */
public final class v_2 {
    public v_2(u_2 builder) {}
}
