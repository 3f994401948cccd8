/* Stand-in for Compose's Arrangement object under the name r.h_2: a Top, c Center; b is taken as Top too (?). */
package r;

public final class h_2 {
    public static final d_2 a = new d_2(0, 0f);
    public static final d_2 b = new d_2(0, 0f);
    public static final a_2 c = new a_2(1, 0f);

    private h_2() {
    }
}
