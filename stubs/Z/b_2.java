/* Stand-in for Compose's Painter (androidx.compose.ui.graphics.painter) under the name Z.b_2 (type only). */
package Z;

public abstract class b_2 {
}
