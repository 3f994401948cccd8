/* Stand-in for Media3 (not served here): MediaItem. */
package d1;

/**
 * Stand-in for Media3's MediaItem (not served), built as the code builds it: {@code a} is mediaId;
 * the stand-in player reads the local configuration (the file) and the clipping.
 */
public final class z_2 {
    public final String a;
    public final w_2 b;
    public final t_2 e;

    public z_2(String mediaId, t_2 clipping, w_2 localConfiguration, v_2 liveConfiguration, C_2 mediaMetadata, x_2 requestMetadata) {
        this.a = mediaId;
        this.b = localConfiguration;
        this.e = clipping;
    }
}
