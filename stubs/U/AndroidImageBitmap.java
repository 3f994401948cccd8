/* Stand-in for Compose's AndroidImageBitmap under the name U.AndroidImageBitmap (also U.f_2). */
package U;

import android.graphics.Bitmap;

public final class AndroidImageBitmap extends f_2 {
    public AndroidImageBitmap(Bitmap bitmap) {
        super(bitmap);
    }
}
