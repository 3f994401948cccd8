/* Stand-in for Compose's ExitTransition(Impl) under the name m.J_2: b is ExitTransition.None (nothing is animated here). */
package m;

public class J_2 {
    public static final J_2 b = new J_2(null);

    public J_2(Q_2 data) {
    }
}
