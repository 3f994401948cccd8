/* Stand-in for Compose's State (androidx.compose.runtime, not served here): a value read through getValue. */
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
