/* Stand-in for Compose's AndroidView under the R8 name androidx.compose.ui.viewinterop.a_2.a. */
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void a(Function1 factory, N.l_2 modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
