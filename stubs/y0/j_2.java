/* Stand-in for Compose ui-text (not served here): FontSynthesis (a = its flags), under the short name y0.j_2. */
package y0;

public final class j_2 {
    public final int a;

    public j_2(int value) {
        this.a = value;
    }
}
