/* Stand-in for Compose's CompositionContext (androidx.compose.runtime): the main-thread context effects run in. */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CompositionContext {
    val effectCoroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    fun cancel() = effectCoroutineContext.cancel()
}
