/* Stand-in for Compose's MutableInteractionSource (androidx.compose.foundation.interaction) under the name q.i_2 (nothing is tracked). */
package q;

/**
 * Empty here; Compose's MutableInteractionSource has emit and an interactions flow.
 */
public final class i_2 {
}
