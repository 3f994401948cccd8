/* Stand-in for Compose's Modifier.background and Modifier.clickable (androidx.compose.foundation) under the R8 name a_2 (a and b). */
package androidx.compose.foundation;

import androidx.compose.ui.ModifierKt;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    /** background(color, shape) */
    public static N.l_2 a(N.l_2 modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return ModifierKt.element(modifier, LayoutNode.Element.BACKGROUND, 0, 0, 0, 0, color, shape);
    }

    /** clickable(interactionSource, indication, enabled (default when mask bit 4 is set), onClick) */
    public static N.l_2 b(N.l_2 modifier, q.i_2 interactionSource, Object indication, boolean enabled, Function0 onClick,
            int defaults) {
        if ((defaults & 4) == 0 && !enabled) return modifier;
        return ModifierKt.element(modifier, LayoutNode.Element.CLICK, 0, 0, 0, 0, 0, onClick);
    }
}
