/* Stand-in for material3's Text (androidx.compose.material3), with the parameters the Kotlin code names and in its compiled form: a TextView. */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.layout.MeasurePolicy

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // letterSpacing and lineHeight are dropped here, unlike material3's Text, which applies both.
    val spec = LayoutNode.Text(
        text, color.value.toLong(), fontSize.packedValue, fontWeight?.weight ?: 400, fontFamily?.monospace == true, 0, Int.MAX_VALUE,
    )
    currentComposer.emit(MeasurePolicy(MeasurePolicy.TEXT, 0, 0f, spec), modifier)
}

/** Text as compiled (17 parameters, then the composer and the changed and default masks). Bit 13 of the default mask leaves maxLines unlimited. */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // Only text, color, size, weight, alignment and maxLines are used here; material3 applies the
    // other parameters too.
    val spec = LayoutNode.Text(
        text, color, fontSize, fontWeight?.weight ?: 400, false, textAlign?.value ?: 0, if ((defaults and 8192) != 0) Int.MAX_VALUE else maxLines,
    )
    composer.emit(MeasurePolicy(MeasurePolicy.TEXT, 0, 0f, spec), modifier)
}
