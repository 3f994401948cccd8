/* Stand-in for Compose's ContentTransform(enter, exit) under the name m.x_2. */
package m;

public final class x_2 {
    public x_2(I_2 enter, J_2 exit) {
    }
}
