/* Stand-in for Compose's Column (androidx.compose.foundation.layout): a vertical LinearLayout. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface ColumnScope

private object ColumnScopeInstance : ColumnScope

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    val composer = currentComposer
    composer.startReusableNode()
    composer.setLayout(r.s_2.a(verticalArrangement as r.d_2, horizontalAlignment, composer, 0), modifier)
    ColumnScopeInstance.content()
    composer.endNode()
}
