/* Stand-in for Compose's Placeable (androidx.compose.ui.layout) under the R8 name k0.E_2. */
package k0;

public abstract class E_2 {
}
