/*
 * Stand-in for Compose's SnapshotMutationPolicy objects under the name B.StateEqualityPolicy (also B.c0_2).
 * NeverEqual is the same object as B.c0_2.n, structuralEqualityPolicy(): a write that equals the value is no change.
 */
package B;

import java.util.Objects;

public final class StateEqualityPolicy implements c0_2 {
    public static final StateEqualityPolicy NeverEqual = new StateEqualityPolicy();

    StateEqualityPolicy() {
    }

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
