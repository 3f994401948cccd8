/* Stand-in for Compose's DensityImpl (androidx.compose.ui.unit) under the R8 name F0.c_2: i is the density. */
package F0;

public final class c_2 {
    public final float i;
    public final float fontScale;

    public c_2(float density, float fontScale) {
        this.i = density;
        this.fontScale = fontScale;
    }
}
