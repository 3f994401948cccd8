/* Stand-in for Compose's FocusInteraction.Focus under the name q.d_2. */
package q;

public final class d_2 implements h_2 {
}
