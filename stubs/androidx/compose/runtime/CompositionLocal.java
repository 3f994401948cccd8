/* Stand-in for Compose's CompositionLocal (androidx.compose.runtime): read through the composer of the pass. */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public class CompositionLocal<T> {
    private final Function0<? extends T> defaultFactory;

    public CompositionLocal(Function0<? extends T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    final Object defaultValue() {
        if (defaultFactory == null) throw new IllegalStateException("CompositionLocal not present");
        return defaultFactory.invoke();
    }

    /** LocalX.current: the value provided around the running composable. */
    @SuppressWarnings("unchecked")
    public final T getCurrent() {
        return (T) Composer.getCurrent().consume(this);
    }
}
