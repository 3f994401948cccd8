/* Stand-in for Compose's Offset (androidx.compose.ui.geometry) under the R8 name T.c_2: a_3 the packed value, d x, e y, h plus. */
package T;

public final class c_2 {
    public final long a_3;

    public c_2(long packed) {
        this.a_3 = packed;
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long h(long a, long b) {
        return android.support.v4.media.session.b_2.a(d(a) + d(b), e(a) + e(b));
    }
}
