/* Stand-in for the Compose runtime's Updater.set under the R8 name B.d_2.L. */
package B;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

public final class d_2 {
    private d_2() {
    }

    public static void L(Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        Updater.set(composer, setter, value);
    }
}
