/* Stand-in for Media3 (not served here): MediaItem and its configurations. */
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for Media3's MediaItem (not served), built as the code builds it; the stand-in player reads the
 * local configuration (the file) and the clipping.
 */
public final class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final ClippingConfiguration clippingConfiguration;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        // Only the id, local and clipping configurations are kept; Media3 keeps every argument.
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.clippingConfiguration = clippingConfiguration;
    }

    /** MediaItem.ClippingConfiguration; an end of Long.MIN_VALUE means the end of the source. */
    public static class ClippingConfiguration {
        public final long startPositionMs;
        public final long endPositionMs;

        ClippingConfiguration(Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
        }

        /** ClippingConfiguration.Builder: start 0, end at the end of the source. */
        public static final class Builder {
            private long startPositionMs;
            private long endPositionMs = Long.MIN_VALUE;
        }
    }

    /** MediaItem.ClippingProperties, built from the clipping builder. */
    public static final class ClippingProperties extends ClippingConfiguration {
        public ClippingProperties(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    /** MediaItem.LiveConfiguration; defaults only. */
    public static final class LiveConfiguration {
        public LiveConfiguration(Builder builder) {}

        /** LiveConfiguration.Builder; defaults only. */
        public static final class Builder {
        }
    }

    /** MediaItem.LocalConfiguration: the uri. */
    public static final class LocalConfiguration {
        public final Uri uri;

        public LocalConfiguration(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, List subtitleConfigurations, long imageDurationMs) {
            // Only the uri is kept; Media3 keeps each argument.
            this.uri = uri;
        }
    }

    /** MediaItem.RequestMetadata. */
    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }
}
