/* Stand-in for Media3 (not served here): Player and Player.Listener. */
package androidx.media3.common;

import android.view.SurfaceView;

/**
 * Stand-in for Media3's Player (not served): its states and media-item transition reasons, the calls PlayerView
 * and the tests make on a player, and the Listener events the code listens to.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    boolean isPlaying();

    MediaItem getCurrentMediaItem();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    /** Player.Listener: the events the code listens to. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayerError(PlaybackException error) {}

        default void onRenderedFirstFrame() {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
    }
}
