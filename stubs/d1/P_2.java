/* Stand-in for Media3 (not served here): Timeline.Window. */
package d1;

/** Stand-in for Media3's Timeline.Window (not served); {@code c} is the window's media item. */
public final class P_2 {
    public z_2 c;
}
