/* Stand-in for Compose's Modifier under the name N.Modifier (also N.l_2). See androidx.compose.ui.Modifier. */
package N;

public interface Modifier extends l_2 {
}
