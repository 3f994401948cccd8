/* Stand-in for Compose's MeasureResult (androidx.compose.ui.layout) under the R8 name k0.y_2. */
package k0;

public interface y_2 {
}
