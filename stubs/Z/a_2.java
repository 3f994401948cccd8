/* Stand-in for Compose's BitmapPainter under the name Z.a_2: image is what an Image node shows; h is the filter quality. */
package Z;

public final class a_2 extends b_2 {
    public final U.f_2 image;
    public int h;

    public a_2(U.f_2 image, long srcOffset, long srcSize) {
        this.image = image;
    }
}
