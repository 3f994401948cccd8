/* Stand-in for Compose's SemanticsConfiguration (androidx.compose.ui.semantics) under the name app.store.ValueHolder: map holds its properties. */
package app.store;

import java.util.HashMap;
import java.util.Map;

public final class ValueHolder {
    public final Map<ValueKey, Object> map = new HashMap<>();
}
