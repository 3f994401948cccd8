/* Stand-in for the LaunchedEffect body of Compose's produceState under the name B.Z0_2: runs the producer on the state. */
package B

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class Z0_2(producer: Function2<*, *, *>, state: androidx.compose.runtime.MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: suspend CoroutineScope.() -> Unit = { (producer as suspend (Any?) -> Unit)(state) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
}
