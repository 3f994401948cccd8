/* Stand-in for Compose's MutableState (androidx.compose.runtime); B.MutableStateHolder implements it. */
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
