/* Stand-in for Compose's materializeModifier (androidx.compose.ui, ComposedModifierKt): the modifier as it is. */
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    public static N.Modifier materializeModifier(Composer composer, N.Modifier modifier) {
        return modifier;
    }
}
