/* Stand-in for the Compose runtime's state functions (androidx.compose.runtime): mutableStateOf, structuralEqualityPolicy, collectAsState. */
package androidx.compose.runtime

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy.INSTANCE as SnapshotMutationPolicy<T>

/** flow.collectAsState() as compiled code calls it: a state seeded with the flow's value, kept up to date while in composition. */
fun <T> StateFlow<T>.collectAsState(composer: Composer): State<T> {
    composer.startReplaceGroup(-1439883919)
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = SnapshotMutableStateImpl(value)
        composer.updateRememberedValue(state)
    }
    val producer = B.d1_2(EmptyCoroutineContext, this, null)
    LaunchedEffect(this, EmptyCoroutineContext, B.Z0_2(producer, state as MutableState<*>, null), composer)
    composer.endReplaceGroup()
    @Suppress("UNCHECKED_CAST")
    return state as State<T>
}
