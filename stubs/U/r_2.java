/*
 * Stand-in for Compose's Color (androidx.compose.ui.graphics, a value class) under the name U.r_2: a holds the
 * packed color (sRGB, ARGB in the high 32 bits); b is Color.Black, b(color, alpha) is copy(alpha).
 */
package U;

public final class r_2 {
    public static final long b = E_2.b(0xFF000000);
    public final long a;

    public r_2(long a) {
        this.a = a;
    }

    public static long b(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return E_2.b((a << 24) | (argb & 0xFFFFFF));
    }
}
