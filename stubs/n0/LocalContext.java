/* Stand-in for Compose's LocalContext under the name n0.LocalContext.Current (the same local as n0.S_2.b). */
package n0;

import android.content.Context;

public final class LocalContext {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<Context> Current = S_2.b;

    private LocalContext() {
    }
}
