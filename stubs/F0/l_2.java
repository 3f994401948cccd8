/* Stand-in for Compose's TextUnit (androidx.compose.ui.unit) under the name F0.l_2: c is its value. */
package F0;

public final class l_2 {
    private l_2() {
    }

    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
