package app.brand

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The brand mark above the pairing code, in the space [modifier] gives it (no art in the code yet: the space stays empty). */
@Composable
fun Logo(modifier: Modifier) = Box(modifier)
