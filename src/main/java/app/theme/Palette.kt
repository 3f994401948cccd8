package app.theme

import androidx.compose.ui.graphics.Color

/** The player's colours. */
object Palette {
    val accent = Color(0xFF3D8BFF)
    val surface = Color(0xFF1C1F26)
    val success = Color(0xFF43A047)
    val warning = Color(0xFFFFB300)
}

/** The colour scheme's primary and secondary, as the compiled theme reads them (packed colour values). */
object AppColors {
    @JvmField val primary: Long = Palette.accent.value.toLong()
    @JvmField val secondary: Long = Palette.success.value.toLong()
}
