/* Stand-in for Compose's Alignment.Horizontal / Alignment.Vertical under the name N.b_2: an Android gravity on one axis. */
package N;

import androidx.compose.ui.Alignment;

public class b_2 implements Alignment.Horizontal, Alignment.Vertical {
    public final int gravity;

    public b_2(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getGravity() {
        return gravity;
    }
}
