/* Stand-in for Media3 (not served here): ExoPlayerImpl. */
package androidx.media3.exoplayer;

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
 * Stand-in for Media3's ExoPlayerImpl (not served), the ExoPlayer its Builder builds, with the
 * members the code calls. A plain stand-in for a device's
 * decoder: it plays the queue it is given and, on its looper, reports state changes, media-item
 * transitions, the video size and (once a surface is set) the first frame to its listeners as the
 * real one does. Each item ends after its clip's duration, else the length read from the file,
 * else DEFAULT_DURATION_MS. A local file that is missing fails with ERROR_CODE_IO_FILE_NOT_FOUND.
 */
public final class ExoPlayerImpl implements ExoPlayer {
    public static final long DEFAULT_DURATION_MS = 10_000L;

    /** The listeners. */
    public final ListenerSet listeners = new ListenerSet();
    /** Audio focus; the stand-in holds no focus. */
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    /** The playback info; positionUs is the position in microseconds. */
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    /** BasePlayer's window, filled by the timeline's getWindow. */
    public final Timeline.Window window = new Timeline.Window();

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

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        this.looper = builder.looper;
        this.handler = new Handler(builder.looper);
    }

    /** The player is used on its looper's thread only. */
    public void verifyApplicationThread() {
        if (Thread.currentThread() != looper.getThread()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void addListener(Player.Listener listener) {
        verifyApplicationThread();
        listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        verifyApplicationThread();
        listeners.remove(listener);
    }

    public void setMediaItems(List<MediaItem> items) {
        verifyApplicationThread();
        boolean hadItem = !queue.isEmpty();
        standStill();
        handler.removeCallbacks(readyTask);
        queue.clear();
        queue.addAll(items);
        index = 0;
        setPosition(0);
        if (hadItem || !queue.isEmpty()) {
            transition(MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
        reload();
    }

    public void setMediaItem(MediaItem item) {
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        setMediaItems(items);
    }

    public void addMediaItems(List<MediaItem> items) {
        verifyApplicationThread();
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

    /** toIndex past the end stops at the end. */
    public void removeMediaItems(int fromIndex, int toIndex) {
        verifyApplicationThread();
        int to = Math.min(toIndex, queue.size());
        // A negative fromIndex is ignored here; Media3 throws IllegalArgumentException.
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
        transition(MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        reload();
    }

    public void clearMediaItems() {
        removeMediaItems(0, Integer.MAX_VALUE);
    }

    public void prepare() {
        verifyApplicationThread();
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
        verifyApplicationThread();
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

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        verifyApplicationThread();
        // An index out of range is ignored here; Media3 throws on a negative one.
        if (mediaItemIndex < 0 || mediaItemIndex >= queue.size()) {
            return;
        }
        standStill();
        handler.removeCallbacks(readyTask);
        boolean moved = mediaItemIndex != index;
        index = mediaItemIndex;
        setPosition(Math.max(0, positionMs));
        if (moved) {
            transition(MEDIA_ITEM_TRANSITION_REASON_SEEK);
        }
        reload();
    }

    public void seekToDefaultPosition(int mediaItemIndex) {
        seekTo(mediaItemIndex, 0);
    }

    public void stop() {
        verifyApplicationThread();
        audioFocusManager.updateAudioFocus(STATE_IDLE, getPlayWhenReady());
        stopInternal(null);
    }

    /** Back to idle, keeping the queue and the position. */
    public void stopInternal(PlaybackException error) {
        standStill();
        handler.removeCallbacks(readyTask);
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        verifyApplicationThread();
        standStill();
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        listeners.clear();
        surface = null;
    }

    public int getMediaItemCount() {
        return queue.size();
    }

    public MediaItem getMediaItemAt(int i) {
        return queue.get(i);
    }

    public Timeline getCurrentTimeline() {
        return new QueueTimeline();
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return queue.isEmpty() ? null : queue.get(index);
    }

    public int getCurrentMediaItemIndex() {
        return index;
    }

    public int getPlaybackState() {
        return state;
    }

    @Override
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
        // Stored as given on any thread; Media3 checks the thread and clamps the volume to 0..1.
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** Frames have somewhere to go, so the first one is reported. */
    @Override
    public void setVideoSurfaceView(SurfaceView view) {
        verifyApplicationThread();
        surface = view;
        if (view != null && runningSince >= 0 && !frameRendered) {
            handler.post(frameTask);
        }
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView view) {
        // No thread check here, unlike Media3, which verifies the application thread.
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
            for (Player.Listener listener : listeners.snapshot()) {
                listener.onVideoSizeChanged(size);
            }
        }
        if (surface != null) {
            frameRendered = true;
            for (Player.Listener listener : listeners.snapshot()) {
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
        transition(MEDIA_ITEM_TRANSITION_REASON_AUTO);
        // The hand-over happens only if no listener changed the player meanwhile.
        if (state == STATE_READY && runningSince < 0) {
            ready();
        }
    }

    private void fail() {
        MediaItem item = queue.get(index);
        PlaybackException error = new PlaybackException("Source error", new java.io.FileNotFoundException(item.localConfiguration.uri.getPath()), PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
        int previous = state;
        standStill();
        state = STATE_IDLE;
        for (Player.Listener listener : listeners.snapshot()) {
            listener.onPlayerError(error);
        }
        if (previous != STATE_IDLE) {
            for (Player.Listener listener : listeners.snapshot()) {
                listener.onPlaybackStateChanged(STATE_IDLE);
            }
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Player.Listener listener : listeners.snapshot()) {
            listener.onPlaybackStateChanged(newState);
        }
    }

    private void transition(int reason) {
        MediaItem item = getCurrentMediaItem();
        for (Player.Listener listener : listeners.snapshot()) {
            listener.onMediaItemTransition(item, reason);
        }
    }

    private void setPosition(long ms) {
        positionMs = ms;
        playbackInfo.positionUs = ms * 1000;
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

    /** ListenerSet. */
    public static final class ListenerSet {
        private final List<Player.Listener> listeners = new ArrayList<>();

        public void add(Player.Listener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void remove(Player.Listener listener) {
            listeners.remove(listener);
        }

        public void clear() {
            listeners.clear();
        }

        List<Player.Listener> snapshot() {
            return new ArrayList<>(listeners);
        }
    }

    /** AudioFocusManager. */
    public static final class AudioFocusManager {
        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            // Always 1, with no request to the system; Media3's manager requests audio focus.
            return 1;
        }
    }

    /** PlaybackInfo. */
    public static final class PlaybackInfo {
        public long positionUs;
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
