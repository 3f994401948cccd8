/*
 * Stand-in for an R8 outline of the Compose runtime under the name B.n_2: o is the composite-key-hash write of a
 * node emit. (The code also calls hash helpers on B.n_2 that belong to its data classes, not to Compose.)
 */
package B;

import androidx.compose.runtime.Composer;

public final class n_2 {
    private n_2() {
    }

    /** updateRememberedValue(hash); apply(hash, setter) */
    public static void o(int hash, Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        ComposerNodeHelper.setCompositeKeyHash(hash, composer, value, setter);
    }
}
