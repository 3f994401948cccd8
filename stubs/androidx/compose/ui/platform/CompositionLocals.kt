/* Stand-in for Compose's LocalDensity (androidx.compose.ui.platform); the host provides it. */
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> = ProvidableCompositionLocal(null)
