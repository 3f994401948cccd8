/* Stand-in for Compose's RecomposeScopeImpl (androidx.compose.runtime): block is its restart block (unused: the whole tree recomposes). */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class RecomposeScopeImpl {
    public Function2 block;
}
