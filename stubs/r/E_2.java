/* Stand-in for Compose's RowColumnParentData under the R8 name r.E_2: a the weight, b fill. */
package r;

public final class E_2 {
    public float a;
    public boolean b = true;
}
