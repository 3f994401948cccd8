package display;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import app.display.VideoPlayer;

import kotlin.jvm.functions.Function1;

/** The AndroidView factory of a zone's video: a PlayerView without controls showing the zone's player. */
public final class VideoViewLambda implements Function1 {
    public final boolean portrait;
    public final VideoPlayer player;

    public VideoViewLambda(boolean portrait, VideoPlayer player) {
        this.portrait = portrait;
        this.player = player;
    }

    @Override
    public final Object invoke(Object context) {
        PlayerView view = new PlayerView((Context) context);
        // No transport controls appear on the view; playback is driven only through the zone's
        // player.
        view.setUseController(false);
        // The view shows the existing player.exoPlayer and creates no player of its own.
        view.setPlayer(player.exoPlayer);
        return view;
    }
}
