/* Stand-in for Compose's Color, Shape and ImageBitmap (androidx.compose.ui.graphics); colors packed as Compose packs sRGB. */
package androidx.compose.ui.graphics

import android.graphics.Bitmap

@JvmInline
value class Color(val value: ULong) {
    fun copy(alpha: Float): Color = Color(U.r_2.b(value.toLong(), alpha).toULong())

    companion object {
        val White = Color(0xFFFFFFFF)
        val Black = Color(0xFF000000)
        val Unspecified = Color(16UL)
    }
}

/** Color(0xAARRGGBB) */
fun Color(color: Long): Color = Color(U.E_2.b(color.toInt()).toULong())

interface Shape

interface ImageBitmap

fun Bitmap.asImageBitmap(): ImageBitmap = AndroidImageBitmap(this)
