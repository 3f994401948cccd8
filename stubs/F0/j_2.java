/* Stand-in for Compose's LayoutDirection (androidx.compose.ui.unit) under the R8 name F0.j_2. */
package F0;

public enum j_2 {
    Ltr,
    Rtl
}
