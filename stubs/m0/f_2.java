/* Stand-in for ComposeUiNode.Companion under the name m0.f_2 (c is the companion the code null-checks). */
package m0;

public final class f_2 {
    public static final f_2 c = new f_2();

    private f_2() {
    }
}
