/* Stand-in for Compose's Fade(alpha, spec) (androidx.compose.animation) under the name m.K_2. */
package m;

public final class K_2 {
    public K_2(float alpha, n.l0_2 spec) {
    }
}
