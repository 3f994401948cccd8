/* Stand-in for Compose's Int.sp (androidx.compose.ui.unit) under the name Q3.SizeModifiers.textSize. */
package Q3;

public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static long textSize(int value) {
        return l_2.d0(value);
    }
}
