/* Stand-in for material3's MaterialTheme(colorScheme, shapes, typography, content) (androidx.compose.material3): provides the scheme and runs the content. */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function2;

public final class MaterialThemeKt {
    private MaterialThemeKt() {
    }

    /**
     * shapes and typography are ignored here, unlike MaterialTheme, which provides both.
     */
    public static void MaterialTheme(ColorScheme colorScheme, Object shapes, Object typography, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(ColorSchemeKt.getLocalColorScheme().provides(colorScheme), content, composer, changed);
    }
}
