/* Stand-in for Compose's TextUnit and Int.sp (androidx.compose.ui.unit); TextUnit packed as Compose packs it (0 is unspecified). */
package androidx.compose.ui.unit

@JvmInline
value class TextUnit(val packedValue: Long) {
    companion object {
        val Unspecified = TextUnit(0L)
    }
}

/** Java calls it as TextUnitKt.getSp(int): the sp type in bits 32-39, the value in the low 32 bits. */
val Int.sp: TextUnit
    get() = TextUnit(0x100000000L or (java.lang.Float.floatToRawIntBits(toFloat()).toLong() and 0xFFFFFFFFL))
