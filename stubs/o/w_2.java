/*
 * Stand-in for Compose's BoxWithConstraints (androidx.compose.foundation.layout) under the R8 name o.w_2.b: a Box
 * whose content gets the space it may take (here the host's size) as an r.r_2 scope; j is TextStyle's
 * resolveDefaults, which R8 put in the same class.
 */
package o;

import android.view.Gravity;
import androidx.compose.runtime.Composer;
import k0.x_2;
import kotlin.jvm.functions.Function3;

public final class w_2 {
    private w_2() {
    }

    /** resolveDefaults(style, direction): TextStyle is not modelled, so the style is kept as it is. */
    public static u0.B_2 j(u0.B_2 style, F0.j_2 direction) {
        return style;
    }

    public static void b(N.l_2 modifier, N.d_2 alignment, boolean propagateMinConstraints, Function3 content, Composer composer,
            int changed, int defaults) {
        composer.startReusableNode();
        int gravity = alignment != null ? alignment.gravity : Gravity.TOP | Gravity.START;
        composer.setLayout(new x_2(x_2.BOX, gravity, 0f, null), modifier);
        float density = composer.getHost().getResources().getDisplayMetrics().density;
        content.invoke(new r.r_2(composer.hostConstraints(), density), composer, 0);
        composer.endNode();
    }
}
