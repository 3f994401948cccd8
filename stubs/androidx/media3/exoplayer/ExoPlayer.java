/* Stand-in for Media3 (not served here): ExoPlayer and ExoPlayer.Builder. */
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Player;

/** Stand-in for Media3's ExoPlayer (not served): a Player, with its Builder. */
public interface ExoPlayer extends Player {
    /**
     * ExoPlayer.Builder: the player it builds runs on the looper of the thread that made the builder (or the
     * main looper).
     */
    final class Builder {
        public final Context context;
        public final Looper looper;
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
            Looper current = Looper.myLooper();
            this.looper = current != null ? current : Looper.getMainLooper();
        }
    }
}
