package app.display

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Polls [source] every [delayMillis] and publishes each non-null result into [textState]. */
class TextLoader(
    private val source: WidgetStore?,
    private val key: String,
    private val delayMillis: Long,
    private val textState: MutableState<String?>,
) {
    suspend fun invoke() {
        while (true) {
            // A null source ends the loop on its first pass, before anything is loaded.
            source ?: break
            val result = withContext(Dispatchers.IO) {
                WidgetDataLoader(
                    source = source,
                    key = key,
                ).invoke()
            }
            // A null result leaves the previous text shown instead of clearing it.
            if (result != null) {
                val state = textState
                state.value = result
            }
            // The loop only stops when its coroutine is cancelled during this delay or the load.
            delay(delayMillis)
        }
    }
}
