/* Stand-in for Compose's resolveDefaults (androidx.compose.ui.text, TextStyleKt): TextStyle is not modelled, so the style is kept as it is. */
package androidx.compose.ui.text;

public final class TextStyleKt {
    private TextStyleKt() {
    }

    public static u0.B_2 resolveDefaults(u0.B_2 style, F0.j_2 direction) {
        // Returns the style unchanged, unlike Compose's resolveDefaults, which fills unset fields
        // with defaults.
        return style;
    }
}
