/* Stand-in for Compose's AndroidImageBitmap (androidx.compose.ui.graphics, asImageBitmap()): bitmap is the Bitmap. */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;

public class AndroidImageBitmap implements ImageBitmap {
    public final Bitmap bitmap;

    public AndroidImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
