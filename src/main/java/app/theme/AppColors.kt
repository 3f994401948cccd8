package app.theme

/** The colour scheme's primary and secondary, as the compiled theme reads them (packed colour values). */
object AppColors {
    /**
     * Color.value is a packed ULong; toLong keeps the bits, so opaque colours come out negative.
     */
    @JvmField val primary: Long = Palette.accent.value.toLong()
    @JvmField val secondary: Long = Palette.success.value.toLong()
}
