/* Stand-in for a ComposeUiNode setter under the name m0.ComposeNodeUpdate (also m0.d_2). */
package m0;

public final class ComposeNodeUpdate extends d_2 {
    ComposeNodeUpdate(int kind) {
        super(kind);
    }
}
