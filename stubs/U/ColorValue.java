/* Stand-in for Compose's Color under the name U.ColorValue (also U.r_2): value is the packed color. */
package U;

public final class ColorValue {
    public static final long DefaultForeground = E_2.b(0xFFFFFFFF);
    public static final long DefaultBackground = r_2.b;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(long color, float alpha) {
        return r_2.b(color, alpha);
    }
}
