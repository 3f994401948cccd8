/* Stand-in for Compose's columnMeasurePolicy (androidx.compose.foundation.layout) under the name r.s_2.a. */
package r;

import android.view.Gravity;
import androidx.compose.runtime.Composer;

public final class s_2 {
    private s_2() {
    }

    /**
     * Composer and changed go unused here; Compose remembers the policy.
     */
    public static u_2 a(d_2 verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        int vertical = verticalArrangement.position == 1 ? Gravity.CENTER_VERTICAL : Gravity.TOP;
        return new u_2(vertical | horizontalAlignment.getGravity(), verticalArrangement.spacing);
    }
}
