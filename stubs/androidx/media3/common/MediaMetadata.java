/* Stand-in for Media3 (not served here): MediaMetadata. */
package androidx.media3.common;

/** Stand-in for Media3's MediaMetadata (not served). */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
