/* Stand-in for Compose's AndroidFontResolveInterceptor under the R8 name y0.a_2: the font weight adjustment it applies. */
package y0;

public final class a_2 {
    public final int fontWeightAdjustment;

    public a_2(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
