/* Stand-in for Compose's Density (androidx.compose.ui.unit) under the name F0.b_2: a and n are density and fontScale, E is Dp.toPx, S is Float.toSp (px to a packed sp TextUnit). */
package F0;

import android.util.DisplayMetrics;

public final class b_2 {
    private final float density;
    private final float fontScale;

    public b_2(DisplayMetrics metrics) {
        density = metrics.density;
        fontScale = metrics.scaledDensity / metrics.density;
    }

    /** density */
    public float a() {
        return density;
    }

    /** fontScale */
    public float n() {
        return fontScale;
    }

    public float E(float dp) {
        return dp * density;
    }

    public long S(float px) {
        return Q3.l_2.o0(0x100000000L, px / (density * fontScale));
    }
}
