/* Stand-in for Compose's FontWeight and FontFamily (androidx.compose.ui.text.font), as far as the code uses them. */
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        @JvmField val SemiBold = FontWeight(600)
        @JvmField val Bold = FontWeight(700)
    }
}

class FontFamily private constructor(val monospace: Boolean) {
    companion object {
        val Monospace = FontFamily(true)
    }
}
