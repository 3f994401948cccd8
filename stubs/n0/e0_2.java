/* Stand-in for Compose's LocalDensity (androidx.compose.ui.platform) under the name n0.e0_2.f; the host provides it. */
package n0;

public final class e0_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<F0.b_2> f = new androidx.compose.runtime.ProvidableCompositionLocal<>(null);

    private e0_2() {
    }
}
