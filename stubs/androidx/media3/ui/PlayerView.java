/* Stand-in for Media3 UI (not served here): PlayerView. */
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

/**
 * Stand-in for Media3 UI's PlayerView (not served): a black frame holding the surface it hands to
 * the player it is given. The stand-in player decodes nothing, so the surface stays black.
 */
public class PlayerView extends FrameLayout {
    private final SurfaceView surface;
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * No main-thread check here, unlike Media3's PlayerView, which fails off the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.clearVideoSurfaceView(surface);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surface);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getUseController() {
        return useController;
    }
}
