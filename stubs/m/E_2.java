/* Stand-in for Compose's fadeIn(spec) under the name m.E_2.a. */
package m;

public final class E_2 {
    private E_2() {
    }

    /**
     * Ignores the spec and returns a transition that fades nothing.
     */
    public static I_2 a(n.l0_2 spec) {
        return new I_2();
    }
}
