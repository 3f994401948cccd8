/* Stand-in for Compose's LocalContext (androidx.compose.ui.platform) under the name n0.S_2.b; the host provides it. */
package n0;

import android.content.Context;

public final class S_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Context> b = new androidx.compose.runtime.ProvidableCompositionLocal<>(null);

    private S_2() {
    }
}
