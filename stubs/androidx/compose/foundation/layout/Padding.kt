/* Stand-in for Compose's padding modifiers (androidx.compose.foundation.layout): margins outside a background, padding inside. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

fun Modifier.padding(all: Dp): Modifier = padding(all, all, all, all)

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = padding(horizontal, vertical, horizontal, vertical)

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    element(LayoutNode.Element.PADDING, start.value, top.value, end.value, bottom.value)

/** padding(start, top, end, bottom) as the Java side calls it. */
fun padding(modifier: N.Modifier, start: Float, top: Float, end: Float, bottom: Float): N.Modifier =
    modifier.element(LayoutNode.Element.PADDING, start, top, end, bottom)

/** padding(all) as the Java side calls it. */
fun padding(modifier: N.Modifier, all: Float): N.Modifier = modifier.element(LayoutNode.Element.PADDING, all, all, all, all)
