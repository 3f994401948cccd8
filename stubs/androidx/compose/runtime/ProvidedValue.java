/* Stand-in for Compose's ProvidedValue (androidx.compose.runtime): a local and the value provided for it. */
package androidx.compose.runtime;

public final class ProvidedValue {
    final CompositionLocal<?> local;
    final Object value;

    public ProvidedValue(CompositionLocal<?> local, Object value) {
        this.local = local;
        this.value = value;
    }
}
