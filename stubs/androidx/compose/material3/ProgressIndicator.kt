/* Stand-in for material3's CircularProgressIndicator (androidx.compose.material3): a ProgressBar. */
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    currentComposer.emit(k0.x_2(k0.x_2.PROGRESS, 0, 0f, color.value.toLong()), modifier)
}
