/* Stand-in for ContentScale.Companion under the name k0.g: b is ContentScale.Fit. */
package k0;

public final class g {
    public static final f_2 b = new f_2();

    private g() {
    }
}
