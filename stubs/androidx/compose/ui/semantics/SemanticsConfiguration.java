/* Stand-in for Compose's SemanticsConfiguration (androidx.compose.ui.semantics): props holds its properties. */
package androidx.compose.ui.semantics;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsConfiguration {
    public final Map<SemanticsPropertyKey<?>, Object> props = new HashMap<>();
}
