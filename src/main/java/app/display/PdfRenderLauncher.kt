package app.display

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [PdfPageRenderer] on the IO dispatcher. */
class PdfRenderLauncher(
    private val pdfFile: File,
    private val durationMs: Long?,
    private val width: Int,
    private val height: Int,
    private val target: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {
    /** As the Java composables build it: an effect body (its coroutine brings the continuation). */
    constructor(pdfFile: File, durationMs: Long?, width: Int, height: Int, target: MutableState<Bitmap?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(pdfFile, durationMs, width, height, target)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * PDF file opening and page rendering block, so they run off the caller's dispatcher.
     */
    suspend fun invoke() = withContext(Dispatchers.IO) {
        PdfPageRenderer(pdfFile, durationMs, width, height, target).invoke()
    }
}
