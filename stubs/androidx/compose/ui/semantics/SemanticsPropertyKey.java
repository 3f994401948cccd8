/* Stand-in for Compose's SemanticsPropertyKey (androidx.compose.ui.semantics). */
package androidx.compose.ui.semantics;

public final class SemanticsPropertyKey<T> {
}
