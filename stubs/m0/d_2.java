/* Stand-in for a ComposeUiNode setter (androidx.compose.ui.node) under the name m0.d_2: what Updater.set applies to a node. */
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNode;

public class d_2 {
    static final int MEASURE_POLICY = 0;
    static final int LOCAL_MAP = 1;
    static final int KEY_HASH = 2;
    static final int MODIFIER = 3;
    private final int kind;

    d_2(int kind) {
        this.kind = kind;
    }

    /** Writes the value to the node being emitted (the local map and key hash change nothing shown). */
    public final void apply(Composer composer, Object value) {
        LayoutNode node = composer.currentNode();
        if (kind == MEASURE_POLICY) node.policy = value;
        if (kind == MODIFIER) node.modifier = value;
    }
}
