/* Stand-in for material3's LocalColorScheme under the name y.l_2.a. */
package y;

public final class l_2 {
    public static final B.i1_2<j_2> a = new B.i1_2<>(null);

    private l_2() {
    }
}
