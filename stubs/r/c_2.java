/* Stand-in for Compose's Arrangement.spacedBy(dp) (SpacedAligned) under the name r.c_2. */
package r;

public final class c_2 extends a_2 {
    public c_2(float space) {
        super(0, space);
    }
}
