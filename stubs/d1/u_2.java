/* Stand-in for Media3 (not served here): MediaItem.LiveConfiguration.Builder. */
package d1;

/** Stand-in for Media3's MediaItem.LiveConfiguration.Builder (not served); defaults only. */
public final class u_2 {
}
