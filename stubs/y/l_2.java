/* Stand-in for material3's LocalColorScheme under the name y.l_2.a. */
package y;

public final class l_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<j_2> a = new androidx.compose.runtime.ProvidableCompositionLocal<>(null);

    private l_2() {
    }
}
