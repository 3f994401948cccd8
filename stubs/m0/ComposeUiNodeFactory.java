/* Stand-in for ComposeUiNode.Constructor's type under the name m0.ComposeUiNodeFactory (also m0.j_2). */
package m0;

public final class ComposeUiNodeFactory extends j_2 {
    ComposeUiNodeFactory() {
    }
}
