/* Stand-in for Compose's SnapshotMutationPolicy (androidx.compose.runtime): when a state write is no change. */
package androidx.compose.runtime;

public interface SnapshotMutationPolicy<T> {
    boolean equivalent(T a, T b);
}
