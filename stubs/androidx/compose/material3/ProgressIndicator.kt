/* Stand-in for material3's CircularProgressIndicator(modifier, color) (androidx.compose.material3), also in its compiled form: a ProgressBar. */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    currentComposer.emit(MeasurePolicy(MeasurePolicy.PROGRESS, 0, 0f, color.value.toLong()), modifier)
}

/** CircularProgressIndicator(modifier, color) as compiled: the composer and the changed and default masks last. */
fun CircularProgressIndicator(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    composer.emit(MeasurePolicy(MeasurePolicy.PROGRESS, 0, 0f, color), modifier)
}
