/* Stand-in for Media3 (not served here): ExoPlayer (ExoPlayerImpl). */
package k1;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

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
    public final d1.P_2 a = new d1.P_2();

    private final Looper looper;
    private final Handler handler;
    private final List<d1.z_2> queue = new ArrayList<>();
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
    private d1.b0_2 videoSize;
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

    public void addListener(d1.K_2 listener) {
        L();
        l.a(listener);
    }

    public void removeListener(d1.K_2 listener) {
        L();
        l.listeners.remove(listener);
    }

    public void setMediaItems(List<d1.z_2> items) {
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

    public void setMediaItem(d1.z_2 item) {
        List<d1.z_2> items = new ArrayList<>();
        items.add(item);
        setMediaItems(items);
    }

    public void addMediaItems(List<d1.z_2> items) {
        L();
        if (!queue.isEmpty()) {
            queue.addAll(items);
        } else {
            setMediaItems(items);
        }
    }

    public void addMediaItem(d1.z_2 item) {
        List<d1.z_2> items = new ArrayList<>();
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
    public void H(d1.H_2 error) {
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

    public d1.z_2 getMediaItemAt(int i) {
        return queue.get(i);
    }

    /** getCurrentTimeline. */
    public Timeline r() {
        return new Timeline();
    }

    public d1.z_2 getCurrentMediaItem() {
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

    public d1.b0_2 getVideoSize() {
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
        d1.b0_2 size = readVideoSize(queue.get(index));
        if (videoSize == null || videoSize.a != size.a || videoSize.b != size.b || videoSize.d != size.d) {
            videoSize = size;
            for (d1.K_2 listener : l.snapshot()) {
                listener.v(size);
            }
        }
        if (surface != null) {
            frameRendered = true;
            for (d1.K_2 listener : l.snapshot()) {
                listener.p();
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
        d1.z_2 item = queue.get(index);
        d1.H_2 error = new d1.H_2("Source error", new java.io.FileNotFoundException(item.b.a.getPath()), ERROR_CODE_IO_FILE_NOT_FOUND);
        int previous = state;
        standStill();
        state = STATE_IDLE;
        for (d1.K_2 listener : l.snapshot()) {
            listener.k(error);
        }
        if (previous != STATE_IDLE) {
            for (d1.K_2 listener : l.snapshot()) {
                listener.c(STATE_IDLE);
            }
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (d1.K_2 listener : l.snapshot()) {
            listener.c(newState);
        }
    }

    private void transition(int reason) {
        d1.z_2 item = getCurrentMediaItem();
        for (d1.K_2 listener : l.snapshot()) {
            listener.w(item, reason);
        }
    }

    private void setPosition(long ms) {
        positionMs = ms;
        b0.s = ms * 1000;
    }

    private static File localFile(d1.z_2 item) {
        Uri uri = item.b != null ? item.b.a : null;
        return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    private static boolean readable(d1.z_2 item) {
        File file = localFile(item);
        return file == null || file.isFile();
    }

    private static long duration(d1.z_2 item) {
        if (item.e != null && item.e.endPositionMs != Long.MIN_VALUE) {
            return Math.max(0, item.e.endPositionMs - item.e.startPositionMs);
        }
        String length = metadata(item, MediaMetadataRetriever.METADATA_KEY_DURATION);
        long fileMs = length != null ? Long.parseLong(length) : DEFAULT_DURATION_MS;
        return item.e != null ? Math.max(0, fileMs - item.e.startPositionMs) : fileMs;
    }

    private static d1.b0_2 readVideoSize(d1.z_2 item) {
        String width = metadata(item, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = metadata(item, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (width == null || height == null) {
            return new d1.b0_2(1920, 1080, 1f);
        }
        return new d1.b0_2(Integer.parseInt(width), Integer.parseInt(height), 1f);
    }

    /** One value of the file's metadata, or null when the file or the value cannot be read. */
    private static String metadata(d1.z_2 item, int key) {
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
        final List<d1.K_2> listeners = new ArrayList<>();

        public void a(d1.K_2 listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        List<d1.K_2> snapshot() {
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

    /** The current Timeline, one window per queued item: {@code m} is getWindow. */
    public final class Timeline {
        public d1.P_2 m(int windowIndex, d1.P_2 window, long defaultPositionProjectionUs) {
            window.c = queue.get(windowIndex);
            return window;
        }
    }
}
