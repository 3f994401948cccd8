/* Stand-in for Compose's AndroidFontLoader (androidx.compose.ui.text.font) under the R8 name h2.j_2, as DeviceReport's font fragment builds it. */
package h2;

public final class j_2 {
    public j_2(int kind, boolean flag) {
    }
}
