/* Stand-in for Compose's StructuralEqualityPolicy (androidx.compose.runtime, structuralEqualityPolicy()): a write that equals the value is no change. */
package androidx.compose.runtime;

import java.util.Objects;

final class StructuralEqualityPolicy implements SnapshotMutationPolicy<Object> {
    static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    private StructuralEqualityPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
