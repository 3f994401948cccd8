/* Stand-in for Compose's Updater.set (androidx.compose.runtime), as the code calls it: the setter, then the value. */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    /** Applies the setter to the node being emitted with the value. */
    public static <T, V> void set(Composer composer, Function2<T, V, Unit> setter, V value) {
        // Always applies, unlike Compose, which skips a value equal to the one last set.
        composer.apply(value, setter);
    }
}
