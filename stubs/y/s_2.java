/* Stand-in for material3's MaterialTheme(colorScheme, shapes, typography, content) under the name y.s_2.a: provides the scheme and runs the content. */
package y;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class s_2 {
    private s_2() {
    }

    public static void a(j_2 colorScheme, Object shapes, Object typography, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(l_2.a.provides(colorScheme), content, composer, changed);
    }
}
