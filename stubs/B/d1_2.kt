/* Stand-in for the producer of Compose's collectAsState under the name B.d1_2: collects the flow into the state. */
package B

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class d1_2(context: CoroutineContext, flow: Flow<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<Any?, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: suspend (Any?) -> Unit = { target ->
        val state = target as MutableState<Any?>
        if (context == EmptyCoroutineContext) {
            flow.collect { state.value = it }
        } else {
            withContext(context) { flow.collect { state.value = it } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?, completion: Continuation<Unit>): Any? =
        (body as Function2<Any?, Continuation<Unit>, Any?>).invoke(target, completion)
}
