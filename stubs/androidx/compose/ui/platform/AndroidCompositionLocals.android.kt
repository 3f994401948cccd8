/* Stand-in for Compose's LocalContext (androidx.compose.ui.platform): the host provides its Context. */
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalContext: ProvidableCompositionLocal<Context> = ProvidableCompositionLocal(null)
