/* Stand-in for Compose's AndroidImageBitmap under the name U.BitmapSource (also U.f_2). */
package U;

import android.graphics.Bitmap;

public final class BitmapSource extends f_2 {
    public BitmapSource(Bitmap bitmap) {
        super(bitmap);
    }
}
