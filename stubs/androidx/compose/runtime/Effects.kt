/*
 * Stand-in for the Compose runtime's Kotlin API (androidx.compose.runtime) as the Kotlin files call it without the
 * compiler plugin: plain functions on the composer of the running pass. Each opens its own group, keyed by the
 * class of its lambda (one per call site), so its slots stay its own whatever the code around it does.
 */
package androidx.compose.runtime

import B.LaunchedEffectImpl
import B.MutableStateHolder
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

fun <T> mutableStateOf(value: T): MutableState<T> = MutableStateHolder(value)

class MutableLongState(value: Long) {
    private val state = MutableStateHolder<Long>(value)

    var longValue: Long
        get() = state.value
        set(value) {
            state.value = value
        }
}

fun mutableLongStateOf(value: Long): MutableLongState = MutableLongState(value)
