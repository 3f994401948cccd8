/* Stand-in for Compose's PressInteraction.Release under the name q.l_2: a, the interaction it ends. */
package q;

public final class l_2 implements h_2 {
    public final k_2 a;

    public l_2(k_2 a) {
        this.a = a;
    }
}
