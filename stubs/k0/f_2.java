/* Stand-in for Compose's ContentScale (androidx.compose.ui.layout) under the name k0.f_2; an ImageView fits its bitmap. */
package k0;

public class f_2 {
}
