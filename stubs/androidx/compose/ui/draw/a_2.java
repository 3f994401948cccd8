/* Stand-in for Compose's Modifier.paint (androidx.compose.ui.draw) under the R8 name a_2.b: the painter's bitmap is what an Image node shows. */
package androidx.compose.ui.draw;

import androidx.compose.ui.ModifierKt;
import androidx.compose.ui.node.LayoutNode;

public final class a_2 {
    private a_2() {
    }

    public static N.l_2 b(N.l_2 modifier, androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, U.k_2 colorFilter) {
        return ModifierKt.element(modifier, LayoutNode.Element.PAINT, 0, 0, 0, 0, 0, painter);
    }
}
