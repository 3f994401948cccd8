/* Stand-in for Compose's Alignment (androidx.compose.ui): an Android gravity; the same objects as the Java side's N.a_2 (Java reads them as Alignment.TopStart ...). */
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
        @JvmField val TopStart: Alignment = N.a_2.i
        @JvmField val Center: Alignment = N.a_2.m
        @JvmField val BottomCenter: Alignment = N.d_2(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        @JvmField val Start: Horizontal = N.a_2.u
        @JvmField val CenterHorizontally: Horizontal = N.a_2.v
        @JvmField val Top: Vertical = N.a_2.r
        @JvmField val CenterVertically: Vertical = N.b_2(Gravity.CENTER_VERTICAL)
    }
}
