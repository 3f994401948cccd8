/* Stand-in for androidx.core (not served here): util.Pair. */
package R0;

/** Stand-in for androidx.core's util.Pair (not served), under the name the code uses. */
public class PathPair<F, S> {
    public final F first;
    public final S second;

    public PathPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
