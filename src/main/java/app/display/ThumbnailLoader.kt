package app.display

import android.graphics.Bitmap
import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes [file] on the IO dispatcher into [stateRef] unless it already holds a value. */
class ThumbnailLoader(
    private val stateRef: MutableState<Bitmap?>,
    private val file: File?,
    private val metrics: DisplayMetrics,
) {
    suspend fun invoke() {
        val current = stateRef
        // An existing value is never overwritten, so a bitmap decoded earlier is reused across
        // recompositions.
        if (current.value == null && file != null) {
            val decoded = withContext(Dispatchers.IO) {
                DownsampledBitmapLoader(file = file, metrics = metrics).invoke()
            }
            // A null decode result is written back too, so the next call tries again.
            current.value = decoded
        }
    }
}
