/* Stand-in for Compose's TransitionData under the name m.Q_2 (fade, slide, changeSize, scale, default mask). */
package m;

public final class Q_2 {
    public Q_2(K_2 fade, Object slide, boolean hold, Object scale, int defaults) {
    }
}
