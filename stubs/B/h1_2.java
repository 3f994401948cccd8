/* Stand-in for Compose's State (androidx.compose.runtime) under the name B.h1_2. */
package B;

public interface h1_2<T> {
    T getValue();
}
