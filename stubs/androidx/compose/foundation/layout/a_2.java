/* Stand-in for Compose's layout modifiers under the R8 name androidx.compose.foundation.layout.a_2: a aspectRatio, h padding(top). */
package androidx.compose.foundation.layout;

import androidx.compose.ui.ModifierKt;
import androidx.compose.ui.node.LayoutNode;

public final class a_2 {
    private a_2() {
    }

    /** aspectRatio(ratio): a View keeps no ratio; the box takes the full width. */
    public static N.l_2 a(N.l_2 modifier, float ratio) {
        return ModifierKt.element(modifier, LayoutNode.Element.FILL, 1, 0, 0, 0, 0, null);
    }

    /** padding(top = top), the other sides defaulted (mask 13). */
    public static N.l_2 h(N.l_2 modifier, float top, float unused, int defaults) {
        return ModifierKt.element(modifier, LayoutNode.Element.PADDING, 0, top, 0, 0, 0, null);
    }
}
