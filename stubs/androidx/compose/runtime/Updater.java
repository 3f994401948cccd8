/* Stand-in for Compose's Updater.set (androidx.compose.runtime), as the code calls it: the setter, then the value. */
package androidx.compose.runtime;

public final class Updater {
    private Updater() {
    }

    /** Writes the value to the node being emitted. */
    public static void set(Composer composer, m0.d_2 setter, Object value) {
        setter.apply(composer, value);
    }
}
