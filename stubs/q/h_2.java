/* Stand-in for Compose's Interaction (androidx.compose.foundation.interaction) under the name q.h_2. */
package q;

public interface h_2 {
}
