package app.kiosk

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap as JPEG bytes (quality 85), or null when it cannot be encoded. */
fun Bitmap.encode(): ByteArray? {
    val out = ByteArrayOutputStream()
    // On a false return any partial bytes in out are discarded.
    return if (compress(Bitmap.CompressFormat.JPEG, 85, out)) out.toByteArray() else null
}
