/* Stand-in for ComposeUiNode.Constructor (androidx.compose.ui.node) under the R8 name m0.j_2: the composer makes the nodes itself. */
package m0;

import kotlin.jvm.functions.Function0;

public class j_2 implements Function0<Object> {
    public j_2() {
    }

    @Override
    public Object invoke() {
        // Returns null; Compose's Constructor creates a new LayoutNode.
        return null;
    }
}
