/*
 * Stand-in for material3's Text (androidx.compose.material3, the compiled 17-parameter form) under the R8 name
 * app.state.K_2.b: a TextView. Bit 13 of the default mask leaves maxLines unlimited.
 */
package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;
import k0.x_2;
import kotlin.jvm.functions.Function1;

public final class K_2 {
    private K_2() {
    }

    public static void b(String text, N.l_2 modifier, long color, long fontSize, Object fontStyle, y0.k_2 fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, E0.TextLayoutCallback textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        LayoutNode.Text spec = new LayoutNode.Text(text, color, fontSize, fontWeight != null ? fontWeight.a : 400, false,
                textAlign != null ? textAlign.a : 0, (defaults & 8192) != 0 ? Integer.MAX_VALUE : maxLines);
        composer.emit(new x_2(x_2.TEXT, 0, 0f, spec), modifier);
    }
}
