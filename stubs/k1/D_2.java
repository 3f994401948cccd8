/* Stand-in for Media3 (not served here): ExoPlayer (ExoPlayerImpl). */
package k1;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Media3's ExoPlayer (ExoPlayerImpl, not served), under the short names the code
 * uses, plus the real names of the calls a player's owner makes. A plain stand-in for a device's
 * decoder: it plays the queue it is given and, on its looper, reports state changes, media-item
 * transitions, the video size and (once a surface is set) the first frame to its listeners as the
 * real one does. Each item ends after its clip's duration, else the length read from the file,
 * else DEFAULT_DURATION_MS. A local file that is missing fails with ERROR_CODE_IO_FILE_NOT_FOUND.
 */
public final class D_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final int TRANSITION_AUTO = 1;
    public static final int TRANSITION_SEEK = 2;
    public static final int TRANSITION_PLAYLIST_CHANGED = 3;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;
    public static final long DEFAULT_DURATION_MS = 10_000L;

    /** The listeners (ListenerSet; {@code a} adds one). */
    public final ListenerSet l = new ListenerSet();
    /** Audio focus (AudioFocusManager); the stand-in holds no focus. */
    public final AudioFocusManager y = new AudioFocusManager();
    /** PlaybackInfo; {@code s} is the position in microseconds. */
    public final PlaybackInfo b0 = new PlaybackInfo();
    /** BasePlayer's window, filled by the timeline's {@code m}. */
    public final Timeline.Window a = new Timeline.Window();

    private final Looper looper;
    private final Handler handler;
    private final List<MediaItem> queue = new ArrayList<>();
    private final Runnable readyTask = this::ready;
    private final Runnable endTask = this::itemEnded;
    private final Runnable frameTask = this::renderFirstFrame;
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    /** Uptime at which the clock last started running, or -1 while it stands. */
    private long runningSince = -1;
    private long durationMs;
    private boolean frameRendered;
    private VideoSize videoSize;
    private SurfaceView surface;
    private float volume = 1f;

    public D_2(p_2 builder) {
        this.looper = builder.looper;
        this.handler = new Handler(builder.looper);
    }

    /** verifyApplicationThread: the player is used on its looper's thread only. */
    public void L() {
        if (Thread.currentThread() != looper.getThread()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void addListener(Player.Listener listener) {
        L();
        l.a(listener);
    }

    public void removeListener(Player.Listener listener) {
        L();
        l.listeners.remove(listener);
    }

    public void setMediaItems(List<MediaItem> items) {
        L();
        boolean hadItem = !queue.isEmpty();
        standStill();
        handler.removeCallbacks(readyTask);
        queue.clear();
        queue.addAll(items);
        index = 0;
        setPosition(0);
        if (hadItem || !queue.isEmpty()) {
            transition(TRANSITION_PLAYLIST_CHANGED);
        }
        reload();
    }

    public void setMediaItem(MediaItem item) {
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        setMediaItems(items);
    }

    public void addMediaItems(List<MediaItem> items) {
        L();
        if (!queue.isEmpty()) {
            queue.addAll(items);
        } else {
            setMediaItems(items);
        }
    }

    public void addMediaItem(MediaItem item) {
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        addMediaItems(items);
    }

    /** removeMediaItems(fromIndex, toIndex); toIndex past the end stops at the end. */
    public void B(int fromIndex, int toIndex) {
        L();
        int to = Math.min(toIndex, queue.size());
        if (fromIndex < 0 || fromIndex >= to) {
            return;
        }
        boolean currentRemoved = index >= fromIndex && index < to;
        queue.subList(fromIndex, to).clear();
        if (!currentRemoved) {
            if (index >= to) {
                index -= to - fromIndex;
            }
            return;
        }
        standStill();
        handler.removeCallbacks(readyTask);
        index = Math.max(0, Math.min(fromIndex, queue.size() - 1));
        setPosition(0);
        transition(TRANSITION_PLAYLIST_CHANGED);
        reload();
    }

    public void removeMediaItems(int fromIndex, int toIndex) {
        B(fromIndex, toIndex);
    }

    public void clearMediaItems() {
        B(0, Integer.MAX_VALUE);
    }

    public void prepare() {
        L();
        if (state != STATE_IDLE) {
            return;
        }
        if (queue.isEmpty()) {
            setState(STATE_ENDED);
        } else {
            setState(STATE_BUFFERING);
            handler.post(readyTask);
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean play) {
        L();
        if (playWhenReady == play) {
            return;
        }
        playWhenReady = play;
        if (play) {
            run();
        } else {
            standStill();
        }
    }

    /** getPlayWhenReady. */
    public boolean u() {
        return playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return u();
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        L();
        if (mediaItemIndex < 0 || mediaItemIndex >= queue.size()) {
            return;
        }
        standStill();
        handler.removeCallbacks(readyTask);
        boolean moved = mediaItemIndex != index;
        index = mediaItemIndex;
        setPosition(Math.max(0, positionMs));
        if (moved) {
            transition(TRANSITION_SEEK);
        }
        reload();
    }

    public void seekToDefaultPosition(int mediaItemIndex) {
        seekTo(mediaItemIndex, 0);
    }

    public void stop() {
        L();
        y.c(STATE_IDLE, u());
        H(null);
    }

    /** stopInternal: back to idle, keeping the queue and the position. */
    public void H(PlaybackException error) {
        standStill();
        handler.removeCallbacks(readyTask);
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        L();
        standStill();
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        l.listeners.clear();
        surface = null;
    }

    /** getMediaItemCount. */
    public int e() {
        return queue.size();
    }

    public int getMediaItemCount() {
        return e();
    }

    public MediaItem getMediaItemAt(int i) {
        return queue.get(i);
    }

    /** getCurrentTimeline. */
    public Timeline r() {
        return new QueueTimeline();
    }

    public MediaItem getCurrentMediaItem() {
        return queue.isEmpty() ? null : queue.get(index);
    }

    public int getCurrentMediaItemIndex() {
        return index;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return runningSince >= 0;
    }

    public long getCurrentPosition() {
        return runningSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - runningSince;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** setVideoSurfaceView: frames have somewhere to go, so the first one is reported. */
    public void setVideoSurfaceView(SurfaceView view) {
        L();
        surface = view;
        if (view != null && runningSince >= 0 && !frameRendered) {
            handler.post(frameTask);
        }
    }

    public void clearVideoSurfaceView(SurfaceView view) {
        if (surface == view) {
            surface = null;
        }
    }

    /** After the queue or the position changed: a player that is not idle loads again. */
    private void reload() {
        if (state == STATE_IDLE) {
            return;
        }
        if (queue.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        handler.post(readyTask);
    }

    /** The current item is loaded: a missing file fails, any other is ready to play. */
    private void ready() {
        if (state == STATE_IDLE || queue.isEmpty()) {
            return;
        }
        if (!readable(queue.get(index))) {
            fail();
            return;
        }
        durationMs = duration(queue.get(index));
        frameRendered = false;
        setState(STATE_READY);
        run();
    }

    private void run() {
        if (state != STATE_READY || !playWhenReady || runningSince >= 0) {
            return;
        }
        runningSince = SystemClock.uptimeMillis();
        handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
        if (!frameRendered) {
            handler.post(frameTask);
        }
    }

    private void standStill() {
        if (runningSince >= 0) {
            setPosition(getCurrentPosition());
            runningSince = -1;
        }
        handler.removeCallbacks(endTask);
        handler.removeCallbacks(frameTask);
    }

    private void renderFirstFrame() {
        if (runningSince < 0 || frameRendered || queue.isEmpty()) {
            return;
        }
        VideoSize size = readVideoSize(queue.get(index));
        if (videoSize == null || videoSize.width != size.width || videoSize.height != size.height || videoSize.pixelWidthHeightRatio != size.pixelWidthHeightRatio) {
            videoSize = size;
            for (Player.Listener listener : l.snapshot()) {
                listener.onVideoSizeChanged(size);
            }
        }
        if (surface != null) {
            frameRendered = true;
            for (Player.Listener listener : l.snapshot()) {
                listener.onRenderedFirstFrame();
            }
        }
    }

    private void itemEnded() {
        runningSince = -1;
        if (index + 1 >= queue.size()) {
            setPosition(durationMs);
            setState(STATE_ENDED);
            return;
        }
        index++;
        setPosition(0);
        transition(TRANSITION_AUTO);
        // The hand-over happens only if no listener changed the player meanwhile.
        if (state == STATE_READY && runningSince < 0) {
            ready();
        }
    }

    private void fail() {
        MediaItem item = queue.get(index);
        PlaybackException error = new PlaybackException("Source error", new java.io.FileNotFoundException(item.localConfiguration.uri.getPath()), ERROR_CODE_IO_FILE_NOT_FOUND);
        int previous = state;
        standStill();
        state = STATE_IDLE;
        for (Player.Listener listener : l.snapshot()) {
            listener.onPlayerError(error);
        }
        if (previous != STATE_IDLE) {
            for (Player.Listener listener : l.snapshot()) {
                listener.onPlaybackStateChanged(STATE_IDLE);
            }
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Player.Listener listener : l.snapshot()) {
            listener.onPlaybackStateChanged(newState);
        }
    }

    private void transition(int reason) {
        MediaItem item = getCurrentMediaItem();
        for (Player.Listener listener : l.snapshot()) {
            listener.onMediaItemTransition(item, reason);
        }
    }

    private void setPosition(long ms) {
        positionMs = ms;
        b0.s = ms * 1000;
    }

    private static File localFile(MediaItem item) {
        Uri uri = item.localConfiguration != null ? item.localConfiguration.uri : null;
        return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    private static boolean readable(MediaItem item) {
        File file = localFile(item);
        return file == null || file.isFile();
    }

    private static long duration(MediaItem item) {
        if (item.clippingConfiguration != null && item.clippingConfiguration.endPositionMs != Long.MIN_VALUE) {
            return Math.max(0, item.clippingConfiguration.endPositionMs - item.clippingConfiguration.startPositionMs);
        }
        String length = metadata(item, MediaMetadataRetriever.METADATA_KEY_DURATION);
        long fileMs = length != null ? Long.parseLong(length) : DEFAULT_DURATION_MS;
        return item.clippingConfiguration != null ? Math.max(0, fileMs - item.clippingConfiguration.startPositionMs) : fileMs;
    }

    private static VideoSize readVideoSize(MediaItem item) {
        String width = metadata(item, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = metadata(item, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (width == null || height == null) {
            return new VideoSize(1920, 1080, 1f);
        }
        return new VideoSize(Integer.parseInt(width), Integer.parseInt(height), 1f);
    }

    /** One value of the file's metadata, or null when the file or the value cannot be read. */
    private static String metadata(MediaItem item, int key) {
        File file = localFile(item);
        if (file == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /** ListenerSet: {@code a} adds a listener. */
    public static final class ListenerSet {
        final List<Player.Listener> listeners = new ArrayList<>();

        public void a(Player.Listener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        List<Player.Listener> snapshot() {
            return new ArrayList<>(listeners);
        }
    }

    /** AudioFocusManager: {@code c} is updateAudioFocus(playbackState, playWhenReady). */
    public static final class AudioFocusManager {
        public int c(int playbackState, boolean playWhenReady) {
            return 1;
        }
    }

    /** PlaybackInfo: {@code s} is positionUs. */
    public static final class PlaybackInfo {
        public long s;
    }

    /** The current Timeline, one window per queued item. */
    private final class QueueTimeline extends Timeline {
        @Override
        public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
            window.mediaItem = queue.get(windowIndex);
            return window;
        }
    }
}
