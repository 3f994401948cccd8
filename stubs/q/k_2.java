/* Stand-in for Compose's PressInteraction.Press under the name q.k_2. */
package q;

public final class k_2 implements h_2 {
}
