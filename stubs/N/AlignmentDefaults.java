/* Stand-in for Compose's Alignment.Companion under the name N.AlignmentDefaults (the same objects as N.a_2). */
package N;

public final class AlignmentDefaults {
    public static final d_2 TopStart = a_2.i;
    public static final d_2 Center = a_2.m;

    private AlignmentDefaults() {
    }
}
