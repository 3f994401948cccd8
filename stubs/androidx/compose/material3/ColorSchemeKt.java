/* Stand-in for material3's LocalColorScheme (androidx.compose.material3, ColorSchemeKt). */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorSchemeKt {
    /**
     * With no default factory, reading it unprovided throws here, unlike material3, whose default
     * is lightColorScheme().
     */
    private static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = new ProvidableCompositionLocal<>(null);

    private ColorSchemeKt() {
    }

    public static ProvidableCompositionLocal<ColorScheme> getLocalColorScheme() {
        return LocalColorScheme;
    }
}
