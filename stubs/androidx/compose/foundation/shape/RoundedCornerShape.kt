/* Stand-in for Compose's RoundedCornerShape (androidx.compose.foundation.shape): the corner radius of a background. */
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(size: Dp) : Shape {
    /** The radius in dp. */
    @JvmField
    val radius: Float = size.value
}
