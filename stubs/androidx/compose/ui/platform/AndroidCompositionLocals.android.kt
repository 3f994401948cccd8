/* Stand-in for Compose's LocalContext (androidx.compose.ui.platform): the host provides its Context; also n0.S_2.b. */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal

val LocalContext: CompositionLocal<Context>
    get() = n0.S_2.b
