/*
 * Keeps a Compose text state fed from a WidgetStore. Each round runs WidgetDataLoader for the key
 * on the IO dispatcher, writes any non-null value back on the caller's context, then waits
 * delayMillis. The loop ends only when the store is null or its coroutine is cancelled.
 */
package app.display

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Polls [source] every [delayMillis] and publishes each non-null result into [textState]. */
class TextLoader(
    private val source: WidgetStore?,
    private val key: String,
    private val delayMillis: Long,
    private val textState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** As the Java composables build it: an effect body (its coroutine brings the continuation). */
    constructor(source: WidgetStore?, key: String, delayMillis: Long, textState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(source, key, delayMillis, textState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        while (true) {
            // A null store stops the loop at once and leaves the state untouched.
            source ?: break
            val result = withContext(Dispatchers.IO) {
                WidgetDataLoader(
                    source = source,
                    key = key,
                ).invoke()
            }
            // A null result keeps the last text on screen instead of clearing it.
            if (result != null) {
                val state = textState
                state.value = result
            }
            delay(delayMillis)
        }
    }
}
