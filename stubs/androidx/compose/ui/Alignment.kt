/* Stand-in for Compose's Alignment (androidx.compose.ui): an Android gravity (Java reads the companion's as Alignment.TopStart ...). */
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
        @JvmField val TopStart: Alignment = GravityAlignment(Gravity.TOP or Gravity.START)
        @JvmField val Center: Alignment = GravityAlignment(Gravity.CENTER)
        @JvmField val BottomCenter: Alignment = GravityAlignment(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        @JvmField val Start: Horizontal = GravityAlignment(Gravity.START)
        @JvmField val CenterHorizontally: Horizontal = GravityAlignment(Gravity.CENTER_HORIZONTAL)
        @JvmField val Top: Vertical = GravityAlignment(Gravity.TOP)
        @JvmField val CenterVertically: Vertical = GravityAlignment(Gravity.CENTER_VERTICAL)
    }
}

/** Compose's BiasAlignment here: an Android gravity on one axis or both. */
private class GravityAlignment(override val gravity: Int) : Alignment, Alignment.Horizontal, Alignment.Vertical
