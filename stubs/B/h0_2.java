/* Stand-in for Compose's MutableState under the name B.h0_2 (a State and an androidx.compose.runtime.MutableState). */
package B;

public interface h0_2<T> extends h1_2<T>, androidx.compose.runtime.MutableState<T> {
}
