/* Stand-in for material3's CircularProgressIndicator(modifier, color) (androidx.compose.material3), also in its compiled form: a ProgressBar. */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    currentComposer.emit(k0.x_2(k0.x_2.PROGRESS, 0, 0f, color.value.toLong()), modifier)
}

/** CircularProgressIndicator(modifier, color) as compiled: the composer and the changed and default masks last. */
fun CircularProgressIndicator(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    composer.emit(k0.x_2(k0.x_2.PROGRESS, 0, 0f, color), modifier)
}
