/* Stand-in for ComposeUiNode.Companion under the name m0.e_2: b Constructor, e SetMeasurePolicy, d SetResolvedCompositionLocals, f SetCompositeKeyHash, c SetModifier. */
package m0;

public final class e_2 {
    public static final j_2 b = ComposeNodeFactory.Constructor;
    public static final d_2 e = ComposeNodeFactory.SetMeasurePolicy;
    public static final d_2 d = ComposeNodeFactory.SetLocalMap;
    public static final d_2 f = ComposeNodeFactory.SetCompositeKeyHash;
    public static final d_2 c = ComposeNodeFactory.SetModifier;

    private e_2() {
    }
}
