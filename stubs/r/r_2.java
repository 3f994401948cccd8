/* Stand-in for Compose's BoxWithConstraintsScope under the name r.r_2: b the constraints, a() maxHeight and b() maxWidth in dp. */
package r;

public final class r_2 {
    public final long b;
    private final float density;

    public r_2(long constraints, float density) {
        this.b = constraints;
        this.density = density;
    }

    public float a() {
        return F0.Constraints.g(b) / density;
    }

    public float b() {
        return F0.Constraints.h(b) / density;
    }
}
