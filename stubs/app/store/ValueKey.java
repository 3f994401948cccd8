/* Stand-in for Compose's SemanticsPropertyKey (androidx.compose.ui.semantics) under the name app.store.ValueKey. */
package app.store;

public final class ValueKey {
}
