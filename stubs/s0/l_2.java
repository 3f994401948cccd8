/* Stand-in for Compose's SemanticsNode (androidx.compose.ui.semantics) under the R8 name s0.l_2, as far as SlideRenderer's accessibility fragment calls it. */
package s0;

import java.util.List;

public abstract class l_2 {
    /** layoutNode (c.q() is its place order) */
    public androidx.compose.ui.node.LayoutNode c;

    /** boundsInRoot */
    public abstract androidx.compose.ui.geometry.Rect e();

    /** config */
    public abstract h_2 i();

    /** parent */
    public abstract l_2 j();

    /** getChildren(includeReplacedSemantics, ...) */
    public static List h(l_2 node, boolean includeReplacedSemantics, int defaults) {
        // Always throws in this stub; Compose's SemanticsNode returns the node's children.
        throw new UnsupportedOperationException("semantics are not kept");
    }
}
