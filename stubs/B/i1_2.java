/* Stand-in for Compose's ProvidableCompositionLocal under the name B.i1_2: a(value) is `provides`. */
package B;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public class i1_2<T> extends CompositionLocal<T> {
    public i1_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedValue a(T value) {
        return new ProvidedValue(this, value);
    }
}
