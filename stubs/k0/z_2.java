/* Stand-in for Compose's MeasureScope (androidx.compose.ui.layout) under the R8 name k0.z_2. */
package k0;

public interface z_2 {
}
