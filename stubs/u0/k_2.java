/* Stand-in for Compose's ParagraphInfo (androidx.compose.ui.text) under the R8 name u0.k_2: b/c its start and end index, d/e its start and end line. */
package u0;

public final class k_2 {
    public int b;
    public int c;
    public int d;
    public int e;
}
