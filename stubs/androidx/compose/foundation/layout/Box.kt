/* Stand-in for Compose's Box and BoxScope (androidx.compose.foundation.layout): a FrameLayout. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = element(LayoutNode.Element.ALIGN, value = alignment.gravity)
}

private object BoxScopeInstance : BoxScope

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit = {},
) {
    val composer = currentComposer
    composer.startReusableNode()
    // propagateMinConstraints is dropped, while Compose passes the Box's minimum size on to its
    // children.
    composer.setLayout(maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints), modifier)
    BoxScopeInstance.content()
    composer.endNode()
}

/** The measure policy of a Box (what an inlined Box(modifier) emits). */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    MeasurePolicy(MeasurePolicy.BOX, alignment.gravity, 0f, null)
