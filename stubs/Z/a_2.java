/* Stand-in for Compose's BitmapPainter under the name Z.a_2: image is what an Image node shows; h is the filter quality. */
package Z;

public final class a_2 extends b_2 {
    public final androidx.compose.ui.graphics.AndroidImageBitmap image;
    public int h;

    public a_2(androidx.compose.ui.graphics.AndroidImageBitmap image, long srcOffset, long srcSize) {
        this.image = image;
    }
}
