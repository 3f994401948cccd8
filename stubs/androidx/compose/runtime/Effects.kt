/*
 * Stand-in for the Compose runtime's Kotlin API (androidx.compose.runtime) as the Kotlin files call it without the
 * compiler plugin: plain functions on the composer of the running pass. Each opens its own group, keyed by the
 * class of its lambda (one per call site), so its slots stay its own whatever the code around it does. The
 * effects also as the compiled Java code calls them, the composer passed by hand.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** The composer of the running pass. */
val currentComposer: Composer
    get() = Composer.getCurrent() ?: error("not in a composition")

@Suppress("UNCHECKED_CAST")
fun <T> remember(calculation: () -> T): T {
    val composer = currentComposer
    composer.startReplaceGroup(calculation.javaClass.hashCode())
    var value = composer.rememberedValue()
    if (value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    return value as T
}

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = currentComposer
    composer.startReplaceGroup(calculation.javaClass.hashCode())
    val invalid = composer.changed(key1)
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    composer.endReplaceGroup()
    return value as T
}

/** Runs [block] on the main thread while this call stays in composition; restarts it when [key1] changes. */
@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    composer.startReplaceGroup(block.javaClass.hashCode())
    val invalid = composer.changed(key1)
    val effect = composer.rememberedValue()
    if (invalid || effect === Composer.Empty) {
        composer.updateRememberedValue(LaunchedEffectImpl(composer.applyCoroutineContext, block as Function2<CoroutineScope, Any?, Any?>))
    }
    composer.endReplaceGroup()
}

/** LaunchedEffect(key1) { block } as the Java code calls it: the composer first, then the block and its key. */
fun LaunchedEffect(composer: Composer, block: Function2<*, *, *>, key1: Any?) = launch(composer, block, 1, key1, null)

/** LaunchedEffect(key1, key2) { block } as compiled (what produceState runs). */
fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) = launch(composer, block, 2, key1, key2)

/** Each effect keeps its own group, its keys and its remembered effect in that group's slots. */
private fun launch(composer: Composer, block: Function2<*, *, *>, keys: Int, key1: Any?, key2: Any?) {
    composer.startReplaceGroup(1036442245 + keys)
    var invalid = composer.changed(key1)
    if (keys == 2) invalid = invalid or composer.changed(key2)
    val effect = composer.rememberedValue()
    if (invalid || effect === Composer.Empty) {
        composer.updateRememberedValue(LaunchedEffectImpl(composer.applyCoroutineContext, block))
    }
    composer.endReplaceGroup()
}

/** DisposableEffect(key1) { effect } as compiled: the effect runs when remembered, its result is disposed when forgotten. */
fun DisposableEffect(key1: Any?, effect: Function1<*, *>, composer: Composer) {
    composer.startReplaceGroup(-1371986847)
    val invalid = composer.changed(key1)
    val remembered = composer.rememberedValue()
    if (invalid || remembered === Composer.Empty) composer.updateRememberedValue(DisposableEffectImpl(effect))
    composer.endReplaceGroup()
}

private class DisposableEffectImpl(private val effect: Function1<*, *>) : RememberObserver {
    private var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as Function1<DisposableEffectScope, Any?>).invoke(DisposableEffectScope())
    }

    override fun onForgotten() {
        (result as? DisposableEffectResult)?.dispose()
        result = null
    }
}

/**
 * Only longValue is offered here, unlike Compose's MutableLongState, which is also a
 * MutableState<Long> with value.
 */
class MutableLongState(value: Long) {
    private val state = SnapshotMutableStateImpl<Long>(value)

    var longValue: Long
        get() = state.value
        set(value) {
            state.value = value
        }
}

fun mutableLongStateOf(value: Long): MutableLongState = MutableLongState(value)
