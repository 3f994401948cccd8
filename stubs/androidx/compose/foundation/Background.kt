/* Stand-in for Compose's Modifier.background (androidx.compose.foundation): the View's background (rounded by a RoundedCornerShape). */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.element

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier =
    element(LayoutNode.Element.BACKGROUND, color = color.value.toLong(), value = shape)

/** background(color, shape) as the Java side calls it, with the color packed in a long. */
fun background(modifier: N.Modifier, color: Long, shape: Shape): N.Modifier =
    modifier.element(LayoutNode.Element.BACKGROUND, color = color, value = shape)
