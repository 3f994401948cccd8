/* Stand-in for Compose's maybeCachedBoxMeasurePolicy under the name r.ColumnMeasurePolicy.boxMeasurePolicy (as r.m_2.e). */
package r;

import k0.MeasurePolicy;
import k0.x_2;

public final class ColumnMeasurePolicy {
    private ColumnMeasurePolicy() {
    }

    public static MeasurePolicy boxMeasurePolicy(N.d_2 alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(x_2.BOX, alignment.gravity, 0f, null);
    }
}
