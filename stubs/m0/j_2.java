/* Stand-in for ComposeUiNode.Constructor's type (androidx.compose.ui.node) under the name m0.j_2. */
package m0;

public class j_2 {
    j_2() {
    }
}
