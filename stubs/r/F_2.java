/* Stand-in for Compose's rowMeasurePolicy (androidx.compose.foundation.layout) under the name r.F_2.a. */
package r;

import android.view.Gravity;
import androidx.compose.runtime.Composer;

public final class F_2 {
    private F_2() {
    }

    /**
     * Composer and changed go unused here; Compose remembers the policy.
     */
    public static G_2 a(d_2 horizontalArrangement, androidx.compose.ui.Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        int horizontal = horizontalArrangement.position == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        return new G_2(horizontal | verticalAlignment.getGravity(), horizontalArrangement.spacing);
    }
}
