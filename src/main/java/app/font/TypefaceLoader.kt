package app.font

import android.graphics.Typeface
import app.locale.FallbackResult
import y0.i_2
import y0.j_2
import y0.k_2
import y0.q_2
import y0.s_2

internal class TypefaceLoader(private val family: FontFamily) : (q_2, k_2, i_2, j_2) -> Typeface {

    override fun invoke(content: q_2, promise: k_2, weight: i_2, style: j_2): Typeface {
        val font = best(content, promise, weight, style)

        // An s_2 result is final and is returned directly; anything else goes through a fallback
        // entry.
        return if (font is s_2) {
            font.i as Typeface
        } else {
            // Results that may still change are chained onto the family's fallback list.
            val fallback = FallbackResult(font, family.fallbacks)
            // The newest result becomes the head, so the list holds every result still open.
            family.fallbacks = fallback
            fallback.value as Typeface
        }
    }

    private fun best(content: q_2, promise: k_2, weight: i_2, style: j_2) =
        family.resolver.b(content, promise, weight.a, style.a)
}
