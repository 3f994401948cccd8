package app.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import y0.i_2
import y0.j_2
import y0.q_2
import y0.s_2

internal class TypefaceLoader(private val paragraph: AndroidParagraphIntrinsics) : (q_2, FontWeight, i_2, j_2) -> Typeface {

    override fun invoke(fontFamily: q_2, fontWeight: FontWeight, fontStyle: i_2, fontSynthesis: j_2): Typeface {
        val result = resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)

        // An s_2 result is final and is returned directly; anything else goes through a tracker
        // entry.
        return if (result is s_2) {
            result.i as Typeface
        } else {
            // Results that may still change are chained onto the paragraph's tracker list.
            val tracker = TypefaceDirtyTrackerLinkedList(result, paragraph.resolvedTypefaces)
            // The newest result becomes the head, so the list holds every result still open.
            paragraph.resolvedTypefaces = tracker
            tracker.initial as Typeface
        }
    }

    private fun resolve(fontFamily: q_2, fontWeight: FontWeight, fontStyle: i_2, fontSynthesis: j_2) =
        paragraph.fontFamilyResolver.b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
}
