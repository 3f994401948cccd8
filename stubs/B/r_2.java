/*
 * Stand-in for Compose's ComposerImpl under the name B.r_2, the one composer object of a composition (it is also
 * B.ComposerImpl, B.Composer, runtime.Composer and androidx.compose.runtime.Composer). Fields P and O mirror
 * compoundKeyHash and inserting; a is the applier (unused: nodes are kept by the composer).
 */
package B;

import android.view.ViewGroup;

public final class r_2 extends ComposerImpl {
    public int P;
    public boolean O;
    public A0.a_2 a;

    public r_2(ViewGroup host, Object content) {
        super(host, content);
    }

    @Override
    protected void syncKeyState() {
        super.syncKeyState();
        P = compoundKeyHash;
        O = inserting;
    }
}
