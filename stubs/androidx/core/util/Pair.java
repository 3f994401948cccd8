/* Stand-in for androidx.core (not served here): util.Pair. */
package androidx.core.util;

/** Stand-in for androidx.core's util.Pair (not served). */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
