/* Stand-in for Compose's LocalDensity (androidx.compose.ui.platform) under the name n0.e0_2.f; the host provides it. */
package n0;

public final class e0_2 {
    public static final B.i1_2<F0.b_2> f = new B.i1_2<>(null);

    private e0_2() {
    }
}
