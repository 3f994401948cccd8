/* Stand-in for Compose's RecomposeScopeImpl under the name B.z0_2: d is its restart block (this stand-in restarts the whole tree instead). */
package B;

import kotlin.jvm.functions.Function2;

public final class z0_2 {
    public Function2 d;
}
