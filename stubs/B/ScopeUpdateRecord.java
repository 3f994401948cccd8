/* Stand-in for Compose's RecomposeScopeImpl under the name B.ScopeUpdateRecord: block is its restart block (unused here). */
package B;

import kotlin.jvm.functions.Function2;

public final class ScopeUpdateRecord {
    public Function2 block;
}
