/* Stand-in for Compose's tween(durationMillis, delayMillis, easing) (androidx.compose.animation.core) under the name n.e_2.j. */
package n;

public final class e_2 {
    private e_2() {
    }

    /**
     * All arguments are ignored; the spec holds no duration, delay or easing.
     */
    public static l0_2 j(int durationMillis, int delayMillis, Object easing, int defaults) {
        return new l0_2();
    }
}
