/* Stand-in for Compose's Arrangement.HorizontalOrVertical under the name r.a_2 (an r.d_2). */
package r;

public class a_2 extends d_2 {
    public a_2(int position, float spacing) {
        super(position, spacing);
    }
}
