/*
 * Stand-in for Compose's SnapshotMutableStateImpl under the name B.MutableStateHolder (also B.h0_2 and
 * androidx.compose.runtime.MutableState). No snapshots: a write that changes the value schedules one
 * recomposition of the whole tree on the main looper.
 */
package B;

import androidx.compose.runtime.Composer;

public class MutableStateHolder<T> implements h0_2<T> {
    private final StateEqualityPolicy policy;
    private volatile T value;

    public MutableStateHolder(T value, c0_2 policy) {
        this.value = value;
        this.policy = (StateEqualityPolicy) policy;
    }

    public MutableStateHolder(T value) {
        this(value, c0_2.n);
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
