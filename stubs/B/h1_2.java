/* Stand-in for Compose's State (androidx.compose.runtime.State) under the name B.h1_2. */
package B;

public interface h1_2<T> extends androidx.compose.runtime.State<T> {
}
