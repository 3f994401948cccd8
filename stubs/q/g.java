/* Stand-in for Compose's HoverInteraction.Exit under the name q.g: a, the interaction it ends. */
package q;

public final class g implements h_2 {
    public final f_2 a;

    public g(f_2 a) {
        this.a = a;
    }
}
