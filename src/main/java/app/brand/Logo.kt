package app.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Palette

/** The brand mark: a plain placeholder, one solid shape in the accent colour. */
@Composable
fun Logo(modifier: Modifier) {
    // The width is fixed at 168dp. No height is set here, so the caller's modifier has to give the
    // mark its height.
    Box(modifier.width(168.dp).background(Palette.accent, RoundedCornerShape(8.dp)))
}
