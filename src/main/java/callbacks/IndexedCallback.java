package callbacks;

import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;

import app.display.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument lambdas of the slide composables; kind picks the body: 6 is the video player's
 * DisposableEffect (its player is released when it leaves the screen), 7 the web slide's AndroidView
 * update (the view loads the URL it was given when it shows another one).
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object captured;

    public IndexedCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Kind 6 is the video dispose; every other kind runs the web update, so captured must then be
     * a String URL.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 6: {
                VideoPlayer player = (VideoPlayer) captured;
                // This only registers the release; the player is released when the effect leaves
                // the composition, not now.
                return ((DisposableEffectScope) value).onDispose(() -> {
                    player.exoPlayer.release();
                    return Unit.INSTANCE;
                });
            }
            default: {
                // Loading only when the URL differs keeps each recomposition from reloading the
                // page.
                String url = (String) captured;
                // The factory may have given a plain View (no WebView on this device): nothing to load then.
                if (value instanceof WebView && !url.equals(((WebView) value).getUrl())) {
                    ((WebView) value).loadUrl(url);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
