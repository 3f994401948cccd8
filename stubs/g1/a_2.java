/* Stand-in for Media3 (not served here): Assertions. */
package g1;

/** Stand-in for Media3's Assertions (not served): {@code h} is checkState. */
public final class a_2 {
    private a_2() {}

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
