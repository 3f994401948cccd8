/* Stand-in for Compose's MutableState (androidx.compose.runtime); SnapshotMutableStateImpl implements it. */
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
