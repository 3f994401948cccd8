/* Stand-in for Compose's Modifier.clickable (androidx.compose.foundation) in its compiled form: the View's click. */
package androidx.compose.foundation;

import androidx.compose.ui.ModifierKt;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    private ClickableKt() {
    }

    /** clickable(interactionSource, indication, enabled (default when mask bit 4 is set), onClick) */
    public static N.l_2 clickable(N.l_2 modifier, q.i_2 interactionSource, Object indication, boolean enabled, Function0 onClick,
            int defaults) {
        // interactionSource and indication are ignored here, unlike Compose.
        if ((defaults & 4) == 0 && !enabled) return modifier;
        return ModifierKt.element(modifier, LayoutNode.Element.CLICK, 0, 0, 0, 0, 0, onClick);
    }
}
