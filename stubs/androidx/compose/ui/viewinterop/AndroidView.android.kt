/* Stand-in for Compose's AndroidView (androidx.compose.ui.viewinterop): the factory's View, kept while the call stays in composition. */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.layout.MeasurePolicy

/** AndroidView(factory, modifier, update) as compiled: update may be null (default bit 4). */
fun AndroidView(factory: Function1<Context, View>, modifier: Modifier, update: Function1<View, Unit>?, composer: Composer, changed: Int, default: Int) {
    composer.startReusableNode()
    composer.setLayout(MeasurePolicy(MeasurePolicy.ANDROID_VIEW, 0, 0f, LayoutNode.Interop(factory, update)), modifier)
    composer.endNode()
}
