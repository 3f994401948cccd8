/* Stand-in for Compose's materializeModifier under the name N.BoxMeasure.materialize: the modifier as it is. */
package N;

import androidx.compose.runtime.Composer;

public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
