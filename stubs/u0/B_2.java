/* Stand-in for Compose's TextStyle (androidx.compose.ui.text) under the R8 name u0.B_2. */
package u0;

public final class B_2 {
}
