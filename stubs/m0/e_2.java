/* Stand-in for ComposeUiNode.Companion under the R8 name m0.e_2: b Constructor, e SetMeasurePolicy, d SetResolvedCompositionLocals, f SetCompositeKeyHash, c SetModifier. */
package m0;

import androidx.compose.ui.node.ComposeUiNode;

public final class e_2 {
    public static final j_2 b = (j_2) ComposeUiNode.Constructor;
    public static final d_2 e = (d_2) ComposeUiNode.SetMeasurePolicy;
    public static final d_2 d = (d_2) ComposeUiNode.SetResolvedCompositionLocals;
    public static final d_2 f = (d_2) ComposeUiNode.SetCompositeKeyHash;
    public static final d_2 c = (d_2) ComposeUiNode.SetModifier;

    private e_2() {
    }
}
