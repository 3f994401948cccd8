/* Stand-in for Compose's maybeCachedBoxMeasurePolicy (androidx.compose.foundation.layout.BoxKt) under the R8 name r.m_2.e: a Box node. */
package r;

import k0.x_2;

public final class m_2 {
    private m_2() {
    }

    public static x_2 e(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new x_2(x_2.BOX, alignment.getGravity(), 0f, null);
    }
}
