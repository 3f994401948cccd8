/*
 * Wraps one ExoPlayer for slide video, with a VideoEventListener writing back into its public
 * fields. The constructor builds the player and registers the listener, toMediaItem turns a slide
 * into a queueable item keyed by the slide's key, reset stops playback and empties the queue, and
 * findWindowIndex looks a key up in the current timeline. currentMediaId, startTimeMs and
 * aspectRatio are shared with the listener.
 */
package app.display;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.ClippingConfiguration;
import androidx.media3.common.MediaItem.LiveConfiguration;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;
import java.util.List;

public final class VideoPlayer {
    public String currentMediaId;
    public long startTimeMs;
    public final Function2 onEnded;
    public final ExoPlayerImpl exoPlayer;
    public final MutableStateFlow aspectRatio;

    public VideoPlayer(Context ctx, Function2 onEnded) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(onEnded, "onEnded");
        this.onEnded = onEnded;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(ctx);
        // The builder may only be built once.
        Assertions.checkState(!builder.buildCalled);
        // Marking the builder as built keeps it from being used for a second player.
        builder.buildCalled = true;
        ExoPlayerImpl player = new ExoPlayerImpl(builder);
        // Checks that the constructor runs on the player's application thread.
        player.verifyApplicationThread();
        player.listeners.add(new VideoEventListener(this));
        this.exoPlayer = player;
        // Starts as null and stays null until the listener sees a frame size with both sides above
        // zero.
        this.aspectRatio = StateFlowKt.MutableStateFlow(null);
    }

    public static MediaItem toMediaItem(Slide slide) {
        ClippingConfiguration.Builder clipping = new ClippingConfiguration.Builder();
        ImmutableMap emptyImmutableList = ImmutableMap.of();
        ImmutableList emptyList = ImmutableList.of();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitles = ImmutableList.of();
        LiveConfiguration.Builder live = new LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        String mediaId = slide.key;
        // getClass() dereferences the key, so a slide with a null key fails here with a
        // NullPointerException before any item is built.
        mediaId.getClass();
        // The item points at the slide's local file; the media id, not the path, is what
        // findWindowIndex and the listener compare.
        Uri uri = Uri.fromFile(slide.file);
        MediaItem.LocalConfiguration localConfig = uri != null ? new MediaItem.LocalConfiguration(uri, null, null, streamKeys, subtitles, -9223372036854775807L) : null;
        return new MediaItem(mediaId, new MediaItem.ClippingProperties(clipping), localConfig, new LiveConfiguration(live), MediaMetadata.EMPTY, requestMetadata);
    }

    // Stops playback and removes all queued items.
    public final void reset() {
        ExoPlayerImpl player = this.exoPlayer;
        player.verifyApplicationThread();
        player.audioFocusManager.updateAudioFocus(Player.STATE_IDLE, player.getPlayWhenReady());
        player.stopInternal(null);
        ImmutableList emptyList = ImmutableList.of();
        long playbackPositionUs = player.playbackInfo.positionUs;
        new CueGroup(emptyList);
        ExoPlayerImpl player2 = this.exoPlayer;
        player2.getClass();
        // Integer.MAX_VALUE as the end index is clamped to the playlist size, so every item is
        // removed whatever the count.
        player2.removeMediaItems(0, Integer.MAX_VALUE);
        // Cleared so that listener callbacks after reset do not report the item that was just
        // removed.
        this.currentMediaId = null;
    }

    /**
     * Scans items 0 to count − 1 in order and returns the position of the first whose media id
     * equals the argument, or -1 if none does; with items a, b, c and argument b it returns 1. A
     * null argument matches an item whose id is null.
     */
    public final int findWindowIndex(String str) {
        ExoPlayerImpl player = this.exoPlayer;
        Iterable $this$findWindowIndex_u24lambda_u24 = RangesKt.until(0, player.getMediaItemCount());
        int index = 0;
        for (Object element$iv : $this$findWindowIndex_u24lambda_u24) {
            int it = ((Number) element$iv).intValue();
            player.getClass();
            if (Intrinsics.areEqual(player.getCurrentTimeline().getWindow(it, player.window, 0L).mediaItem.mediaId, str)) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
