/* Stand-in for a Compose color constant under the R8 name C2.b_2.b (the RSS title's color): white. */
package C2;

public final class b_2 {
    public static final long b = U.E_2.b(0xFFFFFFFF);

    private b_2() {
    }
}
