/* Stand-in for Compose's FontWeightAdjustmentHelperApi31 under the R8 name y0.l_2: a is the instance, a(context) the configuration's font weight adjustment. */
package y0;

import android.content.Context;

public final class l_2 {
    public static final l_2 a = new l_2();

    public int a(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
