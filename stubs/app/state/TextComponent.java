/* Stand-in for material3's Text under the name app.state.TextComponent.text (the same as app.state.K_2.b). */
package app.state;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class TextComponent {
    private TextComponent() {
    }

    public static void text(String text, N.l_2 modifier, long color, long fontSize, Object fontStyle, y0.k_2 fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, E0.TextLayoutCallback textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style,
            Composer composer, int changed, int changed1, int defaults) {
        K_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
