/*
 * Stand-in for Compose's BoxWithConstraints (androidx.compose.foundation.layout) in its compiled form: a Box whose
 * content gets the space it may take (here the host's size) as its scope (r.r_2).
 */
package androidx.compose.foundation.layout

import android.view.Gravity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun BoxWithConstraints(
    modifier: N.l_2?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Function3<Any?, Any?, Any?, Any?>,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.startReusableNode()
    val gravity = contentAlignment?.gravity ?: (Gravity.TOP or Gravity.START)
    // propagateMinConstraints is ignored here, unlike Compose.
    composer.setLayout(MeasurePolicy(MeasurePolicy.BOX, gravity, 0f, null), modifier)
    val density = composer.host.resources.displayMetrics.density
    content.invoke(r.r_2(composer.hostConstraints(), density), composer, 0)
    composer.endNode()
}
