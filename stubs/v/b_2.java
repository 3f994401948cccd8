/* Stand-in for Compose's MinLinesConstrainer (androidx.compose.foundation.text) under the R8 name v.b_2: its inputs and the shared last instance h. */
package v;

public final class b_2 {
    public static b_2 h;
    public final F0.j_2 a;
    public final u0.B_2 b;
    public final F0.c_2 c;
    public final y0.d_2 d;

    public b_2(F0.j_2 layoutDirection, u0.B_2 style, F0.c_2 density, y0.d_2 fontResolver) {
        this.a = layoutDirection;
        this.b = style;
        this.c = density;
        this.d = fontResolver;
    }
}
