/* Stand-in for Compose's Measurable under the R8 name k0.w_2: q() its parent data, b(constraints) measures it. */
package k0;

public interface w_2 {
    Object q();

    E_2 b(long constraints);
}
