/*
 * Stand-in for Compose ui-text (not served here): AndroidParagraphIntrinsics, under the name app.font.FontFamily:
 * its font resolver and the typefaces it resolved that may still change.
 */
package app.font;

import app.locale.FallbackResult;

public class FontFamily {
    public final y0.d_2 resolver;
    public FallbackResult fallbacks;

    public FontFamily(y0.d_2 resolver) {
        this.resolver = resolver;
    }
}
