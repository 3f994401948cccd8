/* Stand-in for Compose ui-text (not served here): FontStyle (a = Normal 0 or Italic 1), under the short name y0.i_2. */
package y0;

public final class i_2 {
    public final int a;

    public i_2(int value) {
        this.a = value;
    }
}
