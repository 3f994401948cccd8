/* Stand-in for Compose's Shape (androidx.compose.ui.graphics) under the name B0.l_2. */
package B0;

public interface l_2 extends androidx.compose.ui.graphics.Shape {
}
