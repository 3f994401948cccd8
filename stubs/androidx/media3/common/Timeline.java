/* Stand-in for Media3 (not served here): Timeline and Timeline.Window. */
package androidx.media3.common;

/** Stand-in for Media3's Timeline (not served): one window per item, and only the window's media item. */
public abstract class Timeline {
    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    /** Timeline.Window: the window's media item. */
    public static final class Window {
        public MediaItem mediaItem;
    }
}
