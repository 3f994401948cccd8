/* Stand-in for Compose's Arrangement (androidx.compose.foundation.layout); its objects are the Java side's r.d_2. */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal

    interface Vertical

    interface HorizontalOrVertical : Horizontal, Vertical

    val Start: Horizontal get() = r.h_2.a
    val Top: Vertical get() = r.h_2.a

    fun spacedBy(space: Dp): HorizontalOrVertical = r.c_2(space.value)
}
