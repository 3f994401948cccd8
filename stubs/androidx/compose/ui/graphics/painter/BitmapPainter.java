/* Stand-in for Compose's BitmapPainter (androidx.compose.ui.graphics.painter): image is what an Image node shows. */
package androidx.compose.ui.graphics.painter;

import androidx.compose.ui.graphics.AndroidImageBitmap;

public final class BitmapPainter extends Painter {
    public final AndroidImageBitmap image;
    public int filterQuality;

    /**
     * srcOffset and srcSize are ignored, so the whole bitmap shows; Compose's draws only that
     * region.
     */
    public BitmapPainter(AndroidImageBitmap image, long srcOffset, long srcSize) {
        this.image = image;
    }
}
