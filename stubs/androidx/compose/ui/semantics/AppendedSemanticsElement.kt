/* Stand-in for Compose's AppendedSemanticsElement (androidx.compose.ui.semantics), with the arguments as the code passes them; it shows nothing. */
package androidx.compose.ui.semantics

import androidx.compose.ui.CombinedModifier

class AppendedSemanticsElement(properties: Function1<*, *>, mergeDescendants: Boolean) : CombinedModifier(emptyList())
