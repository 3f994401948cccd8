/* Stand-in for Compose ui-text (not served here): FontFamily.Resolver, under the short name y0.d_2. */
package y0;

import androidx.compose.runtime.State;

public interface d_2 {
    /** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis): the typeface, final or still loading. */
    State<Object> b(q_2 fontFamily, androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle, int fontSynthesis);
}
