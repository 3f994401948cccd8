/* Stand-in for Compose's LocalContext (androidx.compose.ui.platform) under the name n0.S_2.b; the host provides it. */
package n0;

import android.content.Context;

public final class S_2 {
    public static final B.i1_2<Context> b = new B.i1_2<>(null);

    private S_2() {
    }
}
