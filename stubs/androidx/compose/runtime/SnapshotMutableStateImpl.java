/*
 * Stand-in for Compose's SnapshotMutableStateImpl (androidx.compose.runtime), what mutableStateOf gives. No
 * snapshots: a write that changes the value schedules one recomposition of the whole tree on the main looper.
 */
package androidx.compose.runtime;

public class SnapshotMutableStateImpl<T> implements MutableState<T> {
    private final SnapshotMutationPolicy<T> policy;
    private volatile T value;

    public SnapshotMutableStateImpl(T value, SnapshotMutationPolicy<T> policy) {
        this.value = value;
        this.policy = policy;
    }

    @SuppressWarnings("unchecked")
    public SnapshotMutableStateImpl(T value) {
        this(value, (SnapshotMutationPolicy<T>) (SnapshotMutationPolicy<?>) StructuralEqualityPolicy.INSTANCE);
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        if (policy.equivalent(this.value, value)) return;
        this.value = value;
        Composer.scheduleRecomposition();
    }
}
