/* Stand-in for Compose's CompositionLocalMap (androidx.compose.runtime), type only: locals are read through consume. */
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
