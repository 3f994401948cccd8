/*
 * Stand-in for the ComposeUiNode setters (androidx.compose.ui.node, ComposeUiNode.SetMeasurePolicy ...) under the R8
 * name m0.d_2: what Updater.set applies to the node being emitted (the local map and key hash change nothing shown).
 */
package m0;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class d_2 implements Function2<LayoutNode, Object, Unit> {
    public static final int MEASURE_POLICY = 0;
    public static final int LOCAL_MAP = 1;
    public static final int KEY_HASH = 2;
    public static final int MODIFIER = 3;
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(LayoutNode node, Object value) {
        if (kind == MEASURE_POLICY) node.policy = value;
        if (kind == MODIFIER) node.modifier = value;
        return Unit.INSTANCE;
    }
}
