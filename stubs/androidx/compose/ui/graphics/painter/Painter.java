/* Stand-in for Compose's Painter (androidx.compose.ui.graphics.painter), type only. */
package androidx.compose.ui.graphics.painter;

public abstract class Painter {
}
