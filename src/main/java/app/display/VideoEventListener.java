/*
 * Turns ExoPlayer callbacks into updates on one VideoPlayer, whose fields it reads and writes
 * directly. The end of playback, a playback error and an automatic move to the next queued item
 * each report the outgoing media id through the player's onEnded callback, with false for a normal
 * finish and true for an error. Errors are named, logged to logcat and to the optional file
 * writer, and the player is reset before the failed item is reported. First-frame and size events
 * only log a cold-start time and publish an aspect ratio. currentMediaId is kept in step with the
 * player's current item on every item transition.
 */
package app.display;

import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import app.logging.LoggerHolder;
import app.logging.FileLogWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; all tracking is done on the VideoPlayer passed in.
 */
public final class VideoEventListener implements Player.Listener {
    public final VideoPlayer videoPlayer;

    /**
     * The listener keeps this reference for its lifetime, and every callback reads and writes the
     * player's public fields through it.
     */
    public VideoEventListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    // Playback state 4 means the current item has ended.
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only the ended state is acted on; buffering, ready and idle changes are ignored.
        if (playbackState == Player.STATE_ENDED) {
            kotlin.jvm.functions.Function2 onEnded = this.videoPlayer.onEnded;
            // The id is read at the moment of the ended event; if no item is current, for example
            // after reset cleared it, nothing is reported.
            String mediaId = this.videoPlayer.currentMediaId;
            if (mediaId != null) {
                // false marks a normal finish, unlike the error path below, which passes true to
                // the same callback.
                onEnded.invoke(mediaId, false);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        String code;
        // A null error throws here before any logging or state change.
        Intrinsics.checkNotNullParameter(error, "error");
        // The nested switches try one group of codes after another, and a code that no group lists
        // falls through every default to the last test. For example 2001 misses the first four
        // groups and is named ERROR_CODE_IO_NETWORK_CONNECTION_FAILED in the fifth, while 9999
        // reaches the end and becomes invalid error code.
        int err = error.errorCode;
        switch (err) {
            case -110:
                code = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                code = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                code = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                code = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                code = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                code = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                code = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                code = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                code = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            default:
                switch (err) {
                    // These are small negatives the first group does not cover; -1 and -5 are not
                    // listed here and end up as invalid error code.
                    case -6:
                        code = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        code = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        code = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        code = "ERROR_CODE_INVALID_STATE";
                        break;
                    default:
                        switch (err) {
                            case -100:
                                code = "ERROR_CODE_DISCONNECTED";
                                break;
                            case 7000:
                                code = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                                break;
                            case 7001:
                                code = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                                break;
                            default:
                                // From here the groups go up in bands of a thousand, one switch
                                // per band: 1000s general, 2000s input and output, 3000s parsing,
                                // 4000s decoding, 5000s audio track and 6000s DRM.
                                switch (err) {
                                    case 1000:
                                        code = "ERROR_CODE_UNSPECIFIED";
                                        break;
                                    case 1001:
                                        code = "ERROR_CODE_REMOTE_ERROR";
                                        break;
                                    case 1002:
                                        code = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                                        break;
                                    case 1003:
                                        code = "ERROR_CODE_TIMEOUT";
                                        break;
                                    case 1004:
                                        code = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                                        break;
                                    default:
                                        switch (err) {
                                            case 2000:
                                                code = "ERROR_CODE_IO_UNSPECIFIED";
                                                break;
                                            case 2001:
                                                code = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                                break;
                                            case 2002:
                                                code = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                                break;
                                            case 2003:
                                                code = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                                break;
                                            case 2004:
                                                code = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                                break;
                                            case 2005:
                                                code = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                                break;
                                            case 2006:
                                                code = "ERROR_CODE_IO_NO_PERMISSION";
                                                break;
                                            case 2007:
                                                code = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                                break;
                                            case 2008:
                                                code = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                                break;
                                            default:
                                                switch (err) {
                                                    case 3001:
                                                        code = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                                        break;
                                                    case 3002:
                                                        code = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                                        break;
                                                    case 3003:
                                                        code = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                                        break;
                                                    case 3004:
                                                        code = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                                        break;
                                                    default:
                                                        switch (err) {
                                                            case 4001:
                                                                code = "ERROR_CODE_DECODER_INIT_FAILED";
                                                                break;
                                                            case 4002:
                                                                code = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                                break;
                                                            case 4003:
                                                                code = "ERROR_CODE_DECODING_FAILED";
                                                                break;
                                                            case 4004:
                                                                code = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                                break;
                                                            case 4005:
                                                                code = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                                break;
                                                            case 4006:
                                                                code = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                                break;
                                                            default:
                                                                switch (err) {
                                                                    case 5001:
                                                                        code = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                                        break;
                                                                    case 5002:
                                                                        code = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                                        break;
                                                                    case 5003:
                                                                        code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                                        break;
                                                                    case 5004:
                                                                        code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                                        break;
                                                                    default:
                                                                        switch (err) {
                                                                            case 6000:
                                                                                code = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                                break;
                                                                            case 6001:
                                                                                code = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                                break;
                                                                            case 6002:
                                                                                code = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                                break;
                                                                            case 6003:
                                                                                code = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                                break;
                                                                            case 6004:
                                                                                code = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                                break;
                                                                            case 6005:
                                                                                code = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                                break;
                                                                            case 6006:
                                                                                code = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                                break;
                                                                            case 6007:
                                                                                code = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                                break;
                                                                            case 6008:
                                                                                code = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                                break;
                                                                            default:
                                                                                // Codes of 1000000 and above are reported as custom
                                                                                // rather than invalid; e.g. 1000005 gives custom
                                                                                // error code, while 8000 gives invalid error code.
                                                                                if (err >= 1000000) {
                                                                                    code = "custom error code";
                                                                                    break;
                                                                                } else {
                                                                                    code = "invalid error code";
                                                                                    break;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
        // The name is used only for the log text; if currentMediaId is null here, string
        // concatenation prints the word null.
        String msg = "video error (" + code + ") on " + this.videoPlayer.currentMediaId + "; skipping";
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Passing the exception lets logcat record its stack trace next to the message.
        Log.w("Video", msg, error);
        // The file writer is optional: with LoggerHolder.writer null the warning goes to logcat
        // only, and reading it once into a local means the check and the call use the same object.
        FileLogWriter fw = LoggerHolder.writer;
        if (fw != null) {
            fw.write('W', "Video", msg, error);
        }
        // The id must be captured before reset, which sets currentMediaId to null; reading it
        // afterwards would always give null and the failed item would never be reported.
        String failed = this.videoPlayer.currentMediaId;
        // Reset runs before the callback, so by the time onEnded hears of the failure the player
        // is already stopped with an empty queue.
        this.videoPlayer.reset();
        if (failed != null) {
            // true marks the skip as caused by an error, so the callback can tell it apart from
            // the natural ends that pass false.
            this.videoPlayer.onEnded.invoke(failed, true);
        }
    }

    // Called when the first video frame has been rendered.
    @Override
    public final void onRenderedFirstFrame() {
        // A startTimeMs above zero works as an armed marker: the time is logged once and the field
        // is zeroed, so later first-frame events stay silent until startTimeMs is set again. For
        // example, a startTimeMs of 1000 and a clock of 1350 log 350 ms.
        if (this.videoPlayer.startTimeMs > 0) {
            String msg = "cold start: first frame after " + (System.currentTimeMillis() - this.videoPlayer.startTimeMs) + " ms";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.i("Video", msg);
            FileLogWriter fw = LoggerHolder.writer;
            if (fw != null) {
                fw.write('I', "Video", msg, null);
            }
            this.videoPlayer.startTimeMs = 0L;
        }
    }

    // Publishes the aspect ratio from width, height and pixel ratio.
    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        // A null size throws before any field is read.
        Intrinsics.checkNotNullParameter(size, "size");
        // A zero width or height is skipped, which avoids a division by zero and leaves the last
        // published ratio in place while the size is unknown.
        if (size.width > 0 && size.height > 0) {
            // Width is scaled by the pixel aspect ratio before dividing, in float arithmetic: 1440
            // by 1080 pixels with a pixel ratio of 1.3333 gives 1440 × 1.3333 / 1080, about 1.78.
            this.videoPlayer.aspectRatio.setValue(Float.valueOf((size.width * size.pixelWidthHeightRatio) / size.height));
        }
    }

    // Reason 1 means playback moved on to the next item by itself.
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Hand-overs for other reasons, such as a seek or a playlist change, log nothing and
        // report no end.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            // mediaItem may be null, which the message then shows as null.
            String msg = "gapless hand-over to " + (mediaItem != null ? mediaItem.mediaId : null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            Log.i("Video", msg);
            FileLogWriter fw = LoggerHolder.writer;
            if (fw != null) {
                fw.write('I', "Video", msg, null);
            }
            // The outgoing item is reported before currentMediaId is overwritten below; reversing
            // the order would report the new item as finished.
            String mediaId = this.videoPlayer.currentMediaId;
            if (mediaId != null) {
                // false matches onPlaybackStateChanged, since an automatic hand-over is a normal
                // finish of the previous item.
                this.videoPlayer.onEnded.invoke(mediaId, false);
            }
        }
        // Runs for every transition reason, not only automatic ones, so seeks and playlist changes
        // also move currentMediaId to the new item, or to null when there is none.
        this.videoPlayer.currentMediaId = mediaItem != null ? mediaItem.mediaId : null;
    }
}
