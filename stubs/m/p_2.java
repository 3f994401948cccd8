/* Stand-in for Compose's AnimatedContentTransitionScope (androidx.compose.animation) under the name m.p_2: c() the target state, b() the initial one. */
package m;

public final class p_2 {
    private final Object initial;
    private final Object target;

    public p_2(Object initial, Object target) {
        this.initial = initial;
        this.target = target;
    }

    public Object b() {
        return initial;
    }

    public Object c() {
        return target;
    }
}
