package app.display

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.runtime.MutableState
import app.logging.LoggerHolder
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

/** Renders a PDF page by page into [target], spreading [durationMs] (15 s when null) over
 *  the pages with at least 3 s per page. Failures are logged, not thrown; cancellation is passed on. */
class PdfPageRenderer(
    private val pdfFile: File,
    private val durationMs: Long?,
    private val width: Int,
    private val height: Int,
    private val target: MutableState<Bitmap?>,
) {
    suspend fun invoke() {
        try {
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                PdfRenderer(pfd).use { renderer ->
                    renderPages(renderer)
                }
            }
        } catch (e: CancellationException) {
            // The delay between pages is cancelled when the slide ends: a normal stop, passed on.
            throw e
        } catch (t: Throwable) {
            Log.w("Pdf", "render failed: ${pdfFile.name}", t)
            LoggerHolder.writer?.write('W', "Pdf", "render failed: ${pdfFile.name}", t)
        }
    }

    private suspend fun renderPages(renderer: PdfRenderer) {
        val windowMs = durationMs ?: 15_000L
        // With a 15 s window and 10 pages, 15000 / 10 = 1500 ms is raised to the 3000 ms floor;
        // maxOf(1, …) avoids dividing by zero on an empty document.
        val perPageMs = maxOf(3_000L, windowMs / maxOf(1, renderer.pageCount))
        var index = 0
        while (true) {
            // The modulo wraps back to the first page, so a multi-page document cycles until the
            // coroutine is cancelled.
            renderer.openPage(index % renderer.pageCount).use { page ->
                val scale = minOf(width.toFloat() / page.width, height.toFloat() / page.height)
                val targetW = (page.width * scale).toInt().coerceAtLeast(1)
                val targetH = (page.height * scale).toInt().coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888)
                // Transparent page areas would otherwise render as black, so the bitmap is filled
                // with white before drawing.
                bitmap.eraseColor(android.graphics.Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // Each page gets a new bitmap, and the previous one stays with whoever still reads
                // the state.
                target.value = bitmap
            }
            // A single page stays shown; there is nothing to cycle through.
            if (renderer.pageCount == 1) break
            delay(perPageMs)
            index++
        }
    }
}
