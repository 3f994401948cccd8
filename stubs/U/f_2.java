/* Stand-in for Compose's AndroidImageBitmap (androidx.compose.ui.graphics, asImageBitmap()) under the name U.f_2: a is the Bitmap. */
package U;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.ImageBitmap;

public class f_2 implements ImageBitmap {
    public final Bitmap a;

    public f_2(Bitmap a) {
        this.a = a;
    }
}
