/* Stand-in for Compose's Dp and TextUnit (androidx.compose.ui.unit); TextUnit packed as Compose packs it (0 is unspecified). */
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float)

val Int.dp: Dp
    get() = Dp(toFloat())

@JvmInline
value class TextUnit(val packedValue: Long) {
    companion object {
        val Unspecified = TextUnit(0L)
    }
}

val Int.sp: TextUnit
    get() = TextUnit(Q3.l_2.d0(this))
