/* Stand-in for Compose's ContentScale (androidx.compose.ui.layout), Fit as the code reads it; an ImageView fits its bitmap. */
package androidx.compose.ui.layout;

public class ContentScale {
    public static final ContentScale Fit = new ContentScale();
}
