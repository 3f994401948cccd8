/* Stand-in for Compose's Row and RowScope (androidx.compose.foundation.layout): a horizontal LinearLayout. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode

interface RowScope {
    /**
     * fill is ignored here; in Compose, false lets the child be narrower than its share.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element(LayoutNode.Element.WEIGHT, weight)
}

/** The RowScope of Rows and Buttons; also the Java side's r.H_2 and layout.RowScope. */
object RowScopeInstance : layout.RowScope

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    val composer = currentComposer
    composer.startReusableNode()
    composer.setLayout(r.F_2.a(horizontalArrangement as r.d_2, verticalAlignment, composer, 0), modifier)
    RowScopeInstance.content()
    composer.endNode()
}
