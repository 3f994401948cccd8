/* Stand-in for Compose's ScrollState and Modifier.verticalScroll (androidx.compose.foundation): no scrolling is shown. */
package androidx.compose.foundation

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ScrollState

fun rememberScrollState(): ScrollState = remember { ScrollState() }

fun Modifier.verticalScroll(state: ScrollState): Modifier = this
