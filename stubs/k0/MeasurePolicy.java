/* Stand-in for Compose's MeasurePolicy under the name k0.MeasurePolicy (also k0.x_2). */
package k0;

public final class MeasurePolicy extends x_2 {
    public MeasurePolicy(int kind, int gravity, float spacing, Object spec) {
        super(kind, gravity, spacing, spec);
    }
}
