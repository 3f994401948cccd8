/* Stand-in for Compose's CompositionLocalProvider (androidx.compose.runtime), as compiled code calls it. */
package androidx.compose.runtime

/** CompositionLocalProvider(value) { content } */
fun CompositionLocalProvider(value: ProvidedValue, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    composer.provide(value)
    content.invoke(composer, (changed shr 3) and 14)
    composer.unprovide()
}
