/* Stand-in for Compose's HoverInteraction.Enter under the name q.f_2. */
package q;

public final class f_2 implements h_2 {
}
