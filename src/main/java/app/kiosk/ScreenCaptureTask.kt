/*
 * Copies the activity window's pixels into a new ARGB_8888 bitmap sized to the decor view,
 * suspending until PixelCopy reports on the main looper; success returns the bitmap, and any other
 * result is thrown as a RuntimeException.
 */
package app.kiosk

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import cloud.veyli.player.MainActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun MainActivity.captureScreen(): android.graphics.Bitmap {
    val root = window.decorView
    // Bitmap.createBitmap rejects zero sizes, so a view with no layout yet is captured as a 1×1
    // bitmap.
    val w = root.width.coerceAtLeast(1)
    val h = root.height.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    return suspendCancellableCoroutine { cont ->
        PixelCopy.request(
            window,
            bitmap,
            { result ->
                if (result == PixelCopy.SUCCESS) cont.resume(bitmap)
                else cont.resumeWithException(RuntimeException("PixelCopy failed: $result"))
            },
            Handler(Looper.getMainLooper()),
        )
    }
}
