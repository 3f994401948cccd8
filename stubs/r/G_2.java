/* Stand-in for Compose's RowMeasurePolicy under the name r.G_2 (a horizontal LinearLayout). */
package r;

public final class G_2 extends k0.x_2 {
    G_2(int gravity, float spacing) {
        super(ROW, gravity, spacing, null);
    }
}
