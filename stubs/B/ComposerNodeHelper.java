/*
 * Stand-in for an R8 outline of the Compose runtime under the name B.ComposerNodeHelper: setCompositeKeyHash
 * stores the node's key hash in its slot. (Its hash helpers for data classes are not Compose.)
 */
package B;

import androidx.compose.runtime.Composer;

public final class ComposerNodeHelper {
    private ComposerNodeHelper() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        // Writes every time, unlike Compose's Updater.set, which skips an unchanged value outside
        // insertion.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
