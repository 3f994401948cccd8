/* Stand-in for Compose's Spacer (androidx.compose.foundation.layout): an empty View. */
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun Spacer(modifier: Modifier) {
    currentComposer.emit(r.l_2.c, modifier)
}
