/* Stand-in for Media3 (not served here): ExoPlayer.Builder. */
package k1;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for Media3's ExoPlayer.Builder (not served), under the short name the code uses. Field
 * {@code q} is buildCalled; the player it builds runs on the looper of the thread that made the
 * builder (or the main looper).
 */
public final class p_2 {
    public final Context context;
    public final Looper looper;
    public boolean q;

    public p_2(Context context) {
        this.context = context;
        Looper current = Looper.myLooper();
        this.looper = current != null ? current : Looper.getMainLooper();
    }
}
