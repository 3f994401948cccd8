/* Stand-in for ComposeUiNode.Companion (androidx.compose.ui.node) under the name m0.ComposeNodeFactory (also m0.e_2). */
package m0;

public final class ComposeNodeFactory {
    public static final ComposeUiNodeFactory Constructor = new ComposeUiNodeFactory();
    public static final ComposeNodeUpdate SetMeasurePolicy = new ComposeNodeUpdate(d_2.MEASURE_POLICY);
    public static final ComposeNodeUpdate SetLocalMap = new ComposeNodeUpdate(d_2.LOCAL_MAP);
    public static final ComposeNodeUpdate SetCompositeKeyHash = new ComposeNodeUpdate(d_2.KEY_HASH);
    public static final ComposeNodeUpdate SetModifier = new ComposeNodeUpdate(d_2.MODIFIER);

    private ComposeNodeFactory() {
    }
}
