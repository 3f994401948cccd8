/* Stand-in for Compose's Modifier.Companion (the empty modifier) under the name N.i_2: a is the companion. */
package N;

import androidx.compose.ui.CombinedModifier;
import java.util.Collections;

public class i_2 extends CombinedModifier {
    public static final i_2 a = new i_2();

    i_2() {
        super(Collections.emptyList());
    }
}
