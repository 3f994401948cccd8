/* Stand-in for Compose's PressInteraction.Cancel under the name q.j_2: a, the interaction it ends. */
package q;

public final class j_2 implements h_2 {
    public final k_2 a;

    public j_2(k_2 a) {
        this.a = a;
    }
}
