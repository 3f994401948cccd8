/* Stand-in for Compose's FocusInteraction.Unfocus under the name q.e_2: a, the interaction it ends. */
package q;

public final class e_2 implements h_2 {
    public final d_2 a;

    public e_2(d_2 a) {
        this.a = a;
    }
}
