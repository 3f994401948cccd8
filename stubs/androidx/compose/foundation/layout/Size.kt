/* Stand-in for Compose's size modifiers (androidx.compose.foundation.layout): LayoutParams sizes of the View. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

/** Modifier.fillMaxSize() as the Java side reads it. */
@JvmField
val FillWholeMaxSize = FillElement(1f, 1f)

fun Modifier.fillMaxSize(): Modifier = then(FillWholeMaxSize)

fun Modifier.fillMaxWidth(): Modifier = then(FillElement(1f, 0f))

fun Modifier.size(size: Dp): Modifier = element(LayoutNode.Element.SIZE, size.value, size.value)

fun Modifier.width(width: Dp): Modifier = element(LayoutNode.Element.SIZE, width.value, Float.NaN)

fun Modifier.height(height: Dp): Modifier = element(LayoutNode.Element.SIZE, Float.NaN, height.value)

/** widthIn(max): the most a fixed or filled width of the View may be. */
fun Modifier.widthIn(max: Dp): Modifier = element(LayoutNode.Element.MAX_WIDTH, max.value)

/** size(width, height) as the Java side calls it. */
fun size(modifier: N.Modifier, width: Float, height: Float): N.Modifier = modifier.element(LayoutNode.Element.SIZE, width, height)

/** height(dp) as the Java side calls it. */
fun height(modifier: N.Modifier, height: Float): N.Modifier = modifier.element(LayoutNode.Element.SIZE, Float.NaN, height)
