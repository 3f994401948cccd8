/* Stand-in for Compose's SpacerMeasurePolicy under the name r.l_2: c is the policy (an empty View). */
package r;

public final class l_2 extends androidx.compose.ui.layout.MeasurePolicy {
    public static final l_2 c = new l_2();

    private l_2() {
        super(SPACER, 0, 0f, null);
    }
}
