/* Stand-in for Compose's TweenSpec (androidx.compose.animation.core) under the name n.l0_2 (nothing is animated here). */
package n;

public final class l0_2 {
}
