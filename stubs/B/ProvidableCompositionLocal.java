/* Stand-in for Compose's ProvidableCompositionLocal (compositionLocalOf { default }) under the name B.ProvidableCompositionLocal. */
package B;

import kotlin.jvm.functions.Function0;

public class ProvidableCompositionLocal<T> extends i1_2<T> {
    public ProvidableCompositionLocal(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
