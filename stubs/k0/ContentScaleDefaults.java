/* Stand-in for ContentScale.Companion under the name k0.ContentScaleDefaults: Fit (the same object as k0.g.b). */
package k0;

public final class ContentScaleDefaults {
    public static final f_2 Fit = g.b;

    private ContentScaleDefaults() {
    }
}
