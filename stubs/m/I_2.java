/* Stand-in for Compose's EnterTransition under the name m.I_2: b is EnterTransition.None (nothing is animated here). */
package m;

public class I_2 {
    public static final I_2 b = new I_2();
}
