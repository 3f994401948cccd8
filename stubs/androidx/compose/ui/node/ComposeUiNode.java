/* Stand-in for Compose's ComposeUiNode (androidx.compose.ui.node), its companion's node constructor and setters as the code reads them. */
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    public static final Function0<Object> Constructor = new m0.j_2();
    public static final Function2<LayoutNode, Object, Unit> SetMeasurePolicy = new m0.d_2(m0.d_2.MEASURE_POLICY);
    public static final Function2<LayoutNode, Object, Unit> SetResolvedCompositionLocals = new m0.d_2(m0.d_2.LOCAL_MAP);
    public static final Function2<LayoutNode, Object, Unit> SetCompositeKeyHash = new m0.d_2(m0.d_2.KEY_HASH);
    public static final Function2<LayoutNode, Object, Unit> SetModifier = new m0.d_2(m0.d_2.MODIFIER);

    private ComposeUiNode() {
    }
}
