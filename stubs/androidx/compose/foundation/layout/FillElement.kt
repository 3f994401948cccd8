/* Stand-in for Compose's FillElement (androidx.compose.foundation.layout): fillMaxSize/fillMaxWidth, MATCH_PARENT on a View. */
package androidx.compose.foundation.layout

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.node.LayoutNode

class FillElement(width: Float, height: Float) :
    CombinedModifier(listOf(LayoutNode.Element(LayoutNode.Element.FILL, width, height, 0f, 0f, 0L, null)))
