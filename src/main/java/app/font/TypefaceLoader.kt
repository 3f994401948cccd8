package app.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import y0.i_2
import y0.j_2
import y0.q_2
import y0.s_2

internal class TypefaceLoader(private val family: AndroidParagraphIntrinsics) : (q_2, FontWeight, i_2, j_2) -> Typeface {

    override fun invoke(content: q_2, promise: FontWeight, weight: i_2, style: j_2): Typeface {
        val font = best(content, promise, weight, style)

        // An s_2 result is final and is returned directly; anything else goes through a fallback
        // entry.
        return if (font is s_2) {
            font.i as Typeface
        } else {
            // Results that may still change are chained onto the family's fallback list.
            val fallback = TypefaceDirtyTrackerLinkedList(font, family.resolvedTypefaces)
            // The newest result becomes the head, so the list holds every result still open.
            family.resolvedTypefaces = fallback
            fallback.initial as Typeface
        }
    }

    private fun best(content: q_2, promise: FontWeight, weight: i_2, style: j_2) =
        family.fontFamilyResolver.b(content, promise, weight.a, style.a)
}
