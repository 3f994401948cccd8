/* Stand-in for Compose's Alignment (androidx.compose.ui) under the name N.d_2: an Android gravity. */
package N;

import androidx.compose.ui.Alignment;

public class d_2 implements Alignment {
    public final int gravity;

    public d_2(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getGravity() {
        return gravity;
    }
}
