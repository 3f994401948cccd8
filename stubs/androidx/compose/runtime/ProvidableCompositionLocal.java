/* Stand-in for Compose's ProvidableCompositionLocal (androidx.compose.runtime; compositionLocalOf { default }). */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public class ProvidableCompositionLocal<T> extends CompositionLocal<T> {
    public ProvidableCompositionLocal(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedValue provides(T value) {
        return new ProvidedValue(this, value);
    }
}
