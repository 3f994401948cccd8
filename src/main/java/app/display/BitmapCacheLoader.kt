/*
 * Checks the Compose state first, runs ImageDownloader on the IO dispatcher, then, back in the
 * caller's context, updates MenuImageCache.bitmaps and the state.
 */
package app.display

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads [url] into [stateRef] unless it already holds a bitmap, caching a successful result. */
class BitmapCacheLoader(
    private val stateRef: MutableState<Bitmap?>,
    private val cacheDir: File,
    private val url: String,
) {
    suspend fun invoke() {
        val current = stateRef
        val imageCache = MenuImageCache.bitmaps
        val held = current.value
        if (held != null) {
            return
        }
        val decoded = withContext(Dispatchers.IO) {
            ImageDownloader(cacheDir = cacheDir, url = url).invoke()
        }
        if (decoded != null) {
            imageCache.put(url, decoded)
        }
        // Null is written on failure too, which leaves the state empty so a later call downloads
        // again.
        current.value = decoded
    }
}
