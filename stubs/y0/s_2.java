/* Stand-in for Compose ui-text (not served here): TypefaceResult.Immutable (i = the typeface), under the name y0.s_2. */
package y0;

import androidx.compose.runtime.State;

/**
 * Lacks the cacheable flag of Compose's TypefaceResult.Immutable.
 */
public final class s_2 implements State<Object> {
    public final Object i;

    public s_2(Object value) {
        this.i = value;
    }

    @Override
    public Object getValue() {
        return i;
    }
}
