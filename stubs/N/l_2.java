/* Stand-in for Compose's Modifier under the name N.l_2: d is `then`. See androidx.compose.ui.Modifier. */
package N;

public interface l_2 extends androidx.compose.ui.Modifier {
    l_2 d(l_2 other);
}
