/* Stand-in for Compose's Applier (androidx.compose.runtime), type only: the composer keeps the nodes. */
package androidx.compose.runtime;

/**
 * Declares none of Compose's Applier members, such as down, up and insertTopDown.
 */
public interface Applier<N> {
}
