/* Stand-in for Compose's ColumnMeasurePolicy under the name r.u_2 (a vertical LinearLayout). */
package r;

public final class u_2 extends androidx.compose.ui.layout.MeasurePolicy {
    u_2(int gravity, float spacing) {
        super(COLUMN, gravity, spacing, null);
    }
}
