/*
 * Stand-in for Compose ui-text's AndroidParagraphIntrinsics (androidx.compose.ui.text.platform): its font resolver
 * and the typefaces it resolved that may still change.
 */
package androidx.compose.ui.text.platform;

public class AndroidParagraphIntrinsics {
    public final y0.d_2 fontFamilyResolver;
    public TypefaceDirtyTrackerLinkedList resolvedTypefaces;

    public AndroidParagraphIntrinsics(y0.d_2 fontFamilyResolver) {
        this.fontFamilyResolver = fontFamilyResolver;
    }
}
