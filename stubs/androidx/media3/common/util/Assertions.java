/* Stand-in for Media3 (not served here): Assertions. */
package androidx.media3.common.util;

/** Stand-in for Media3's Assertions (not served): only checkState. */
public final class Assertions {
    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
