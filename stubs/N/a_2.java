/* Stand-in for Compose's Alignment.Companion under the name N.a_2: i TopStart, m Center, u Start, v CenterHorizontally, r Top. */
package N;

import android.view.Gravity;

public final class a_2 {
    public static final d_2 i = new d_2(Gravity.TOP | Gravity.START);
    public static final d_2 m = new d_2(Gravity.CENTER);
    public static final b_2 u = new b_2(Gravity.START);
    public static final b_2 v = new b_2(Gravity.CENTER_HORIZONTAL);
    public static final b_2 r = new b_2(Gravity.TOP);

    private a_2() {
    }
}
