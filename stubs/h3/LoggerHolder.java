/* Stand-in for material3's CircularProgressIndicator(modifier, color) under the name h3.LoggerHolder.showProgress: a ProgressBar. */
package h3;

import androidx.compose.runtime.Composer;
import k0.x_2;

public final class LoggerHolder {
    private LoggerHolder() {
    }

    public static void showProgress(N.l_2 modifier, long color, Composer composer, int changed, int defaults) {
        composer.emit(new x_2(x_2.PROGRESS, 0, 0f, color), modifier);
    }
}
