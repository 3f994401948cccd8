/* Stand-in for Compose's Density (androidx.compose.ui.unit): density and fontScale, Dp.toPx and Float.toSp (px to a packed sp TextUnit). */
package androidx.compose.ui.unit;

import android.util.DisplayMetrics;

public final class Density {
    private final float density;
    private final float fontScale;

    public Density(DisplayMetrics metrics) {
        density = metrics.density;
        fontScale = metrics.scaledDensity / metrics.density;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public long toSp(float px) {
        return Q3.l_2.o0(0x100000000L, px / (density * fontScale));
    }
}
