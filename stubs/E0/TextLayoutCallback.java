/* Stand-in for Compose's TextAlign (androidx.compose.ui.text.style, a value class) boxed, under the name E0.TextLayoutCallback: 3 is Center. */
package E0;

public final class TextLayoutCallback {
    public final int a;

    public TextLayoutCallback(int a) {
        this.a = a;
    }
}
