/* Stand-in for Compose's SemanticsProperties under the R8 name s0.o_2: the keys SlideRenderer's fragment reads (e CollectionInfo, f and g CollectionItemInfo, x Selected). */
package s0;

public final class o_2 {
    public static final r_2 e = new r_2();
    public static final r_2 f = new r_2();
    public static final r_2 g = new r_2();
    public static final r_2 x = new r_2();

    private o_2() {
    }
}
