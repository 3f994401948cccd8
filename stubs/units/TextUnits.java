/* Stand-in for Compose's Int.sp (androidx.compose.ui.unit) under the name units.TextUnits.sp. */
package units;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return Q3.l_2.d0(value);
    }
}
