/* Stand-in for Compose's BoxWithConstraints under the name app.device2.CardComponent.showCard (the same as o.w_2.b). */
package app.device2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class CardComponent {
    private CardComponent() {
    }

    public static void showCard(N.l_2 modifier, N.d_2 alignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed, int defaults) {
        o.w_2.b(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults);
    }
}
