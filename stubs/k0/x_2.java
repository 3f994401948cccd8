/* Stand-in for Compose's MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy) under the R8 name k0.x_2. */
package k0;

import androidx.compose.ui.layout.MeasurePolicy;

public class x_2 extends MeasurePolicy {
    public x_2(int kind, int gravity, float spacing, Object spec) {
        super(kind, gravity, spacing, spec);
    }
}
