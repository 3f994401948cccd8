/* Stand-in for Compose's SnapshotStateList (androidx.compose.runtime.snapshots): a plain list, no snapshots. */
package androidx.compose.runtime.snapshots;

import java.util.ArrayList;

/**
 * Changes schedule no recomposition, unlike Compose's list, whose writes recompose the code that
 * reads it.
 */
public final class SnapshotStateList<T> extends ArrayList<T> {
}
