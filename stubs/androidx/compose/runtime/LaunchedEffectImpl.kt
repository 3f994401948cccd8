/* Stand-in for Compose's LaunchedEffectImpl (androidx.compose.runtime). */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [task] (a suspend block on a CoroutineScope) in [parentCoroutineContext] once remembered; cancels it when forgotten. */
class LaunchedEffectImpl(parentCoroutineContext: CoroutineContext, private val task: Function2<*, *, *>) : RememberObserver {
    private val scope = CoroutineScope(parentCoroutineContext)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}
