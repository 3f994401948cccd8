/* Stand-in for material3's Text (androidx.compose.material3), with the parameters the code names: a TextView. */
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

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
    val spec = LayoutNode.Text(
        text, color.value.toLong(), fontSize.packedValue, fontWeight?.weight ?: 400, fontFamily?.monospace == true, 0, Int.MAX_VALUE,
    )
    currentComposer.emit(k0.x_2(k0.x_2.TEXT, 0, 0f, spec), modifier)
}
