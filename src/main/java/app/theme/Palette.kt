package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of the pairing, diagnostics and identify screens. */
object Palette {
    /**
     * Literals are 0xAARRGGBB with alpha 0xFF, so every colour here is fully opaque.
     */
    val surface = Color(0xFF1E1E24)
    val accent = Color(0xFF4FC3F7)
    val success = Color(0xFF66BB6A)
    val warning = Color(0xFFFFB74D)
}
