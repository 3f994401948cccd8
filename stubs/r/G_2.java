/* Stand-in for Compose's RowMeasurePolicy under the name r.G_2 (a horizontal LinearLayout). */
package r;

public final class G_2 extends androidx.compose.ui.layout.MeasurePolicy {
    G_2(int gravity, float spacing) {
        super(ROW, gravity, spacing, null);
    }
}
