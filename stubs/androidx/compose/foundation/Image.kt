/* Stand-in for Compose's Image(bitmap, contentDescription, modifier) (androidx.compose.foundation): an ImageView. */
package androidx.compose.foundation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.element

fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier) {
    // contentDescription is dropped, while Compose puts it in semantics.
    currentComposer.emit(app.device2.Q_2.a, modifier.element(LayoutNode.Element.PAINT, value = bitmap))
}
