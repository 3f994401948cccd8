/* Stand-in for Compose's Alignment (androidx.compose.ui): an Android gravity; the same objects as the Java side's N.a_2. */
package androidx.compose.ui

import android.view.Gravity

interface Alignment {
    val gravity: Int

    interface Horizontal {
        val gravity: Int
    }

    interface Vertical {
        val gravity: Int
    }

    companion object {
        val TopStart: Alignment get() = N.a_2.i
        val Center: Alignment get() = N.a_2.m
        val BottomCenter: Alignment = N.d_2(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val Start: Horizontal get() = N.a_2.u
        val CenterHorizontally: Horizontal get() = N.a_2.v
        val Top: Vertical get() = N.a_2.r
        val CenterVertically: Vertical = N.b_2(Gravity.CENTER_VERTICAL)
    }
}
