/* Stand-in for Media3 (not served here): Player.Listener. */
package d1;

/**
 * Stand-in for Media3's Player.Listener (not served), under the short names the code uses:
 * {@code c} onPlaybackStateChanged, {@code k} onPlayerError, {@code p} onRenderedFirstFrame,
 * {@code v} onVideoSizeChanged, {@code w} onMediaItemTransition.
 */
public interface K_2 {
    default void c(int playbackState) {}

    default void k(H_2 error) {}

    default void p() {}

    default void v(b0_2 videoSize) {}

    default void w(z_2 mediaItem, int reason) {}
}
