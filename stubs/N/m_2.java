/* Stand-in for Compose's materializeModifier (androidx.compose.ui) under the name N.m_2.c: the modifier as it is. */
package N;

import androidx.compose.runtime.Composer;

public final class m_2 {
    private m_2() {
    }

    public static l_2 c(Composer composer, l_2 modifier) {
        return modifier;
    }
}
