package app.display

import androidx.compose.runtime.MutableState
import app.logging.AppLog
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o2.PathRule

/**
 * An HTML5 package slide's effect: the package is unpacked under [html]'s root (once per sha256) and
 * [entryUrl] set to its index page as the asset loader serves that root under /html/; a package that
 * cannot be unpacked ends the slide as failed.
 */
class HtmlRenderLambda(
    private val slide: Slide,
    private val onSlideEnded: (String, Boolean) -> Unit,
    private val html: Html5PackageCache,
    private val entryUrl: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The folder is the sha256, else the media id, lowercased with ROOT so one package always
        // maps to the same folder whatever the device locale.
        val folder = (slide.media.sha256 ?: slide.media.id).lowercase(Locale.ROOT)
        try {
            // slide.file must be set. A null file throws here and ends the slide as failed, like a
            // bad package.
            val index = withContext(Dispatchers.IO) { html.unpackAndResolve(slide.file!!, folder) }
            entryUrl.value = "https://${PathRule.DEFAULT_DOMAIN}/html/$folder/$index"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.w("Html5", "package of ${slide.key} not shown", e)
            onSlideEnded(slide.key, true)
        }
    }
}
