/* Stand-in for material3's Button and OutlinedButton (androidx.compose.material3): a Button whose label is the texts of its content. */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) {
    val composer = currentComposer
    composer.startReusableNode()
    composer.setLayout(MeasurePolicy(MeasurePolicy.BUTTON, 0, 0f, onClick), modifier)
    RowScopeInstance.content()
    composer.endNode()
}

/**
 * Same as Button here, unlike material3, which draws an outlined button without a filled
 * container.
 */
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    Button(onClick, modifier, content)
