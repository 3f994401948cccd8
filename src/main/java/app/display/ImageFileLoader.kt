package app.display

import android.graphics.Bitmap
import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes [file] on the IO dispatcher into [stateRef] unless it already holds a value. */
class ImageFileLoader(
    private val stateRef: MutableState<Bitmap?>,
    private val file: File?,
    private val metrics: DisplayMetrics,
) : suspend (CoroutineScope) -> Unit {
    /** As the Java composables build it: an effect body (its coroutine brings the continuation). */
    constructor(stateRef: MutableState<Bitmap?>, file: File?, metrics: DisplayMetrics, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(stateRef, file, metrics)

    /**
     * The scope is not used. Decoding switches to its own IO context.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val current = stateRef
        // An existing value is never overwritten, so a bitmap decoded earlier is reused across
        // recompositions.
        if (current.value == null && file != null) {
            // The decode runs off the main thread. The state is written only after returning to
            // the caller's context.
            val decoded = withContext(Dispatchers.IO) {
                (DownsampledBitmapLoader(file, metrics, null) as suspend CoroutineScope.() -> Bitmap?)(this)
            }
            // A null decode result is written back too, so the next call tries again.
            current.value = decoded
        }
    }
}
