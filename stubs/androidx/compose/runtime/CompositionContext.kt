/* Stand-in for Compose's CompositionContext (androidx.compose.runtime): the main-thread context effects run in. */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CompositionContext {
    private val effectContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /** effectCoroutineContext (called `h()` by the code, as `composer.b.h()`). */
    fun h(): CoroutineContext = effectContext

    fun cancel() = effectContext.cancel()
}
