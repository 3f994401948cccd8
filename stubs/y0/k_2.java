/* Stand-in for Compose's FontWeight (androidx.compose.ui.text.font) under the name y0.k_2: a is the weight, m is Bold. */
package y0;

public final class k_2 {
    public static final k_2 m = new k_2(700);
    public final int a;

    public k_2(int a) {
        this.a = a;
    }
}
