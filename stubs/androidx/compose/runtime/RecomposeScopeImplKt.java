/* Stand-in for Compose's updateChangedFlags (androidx.compose.runtime, RecomposeScopeImplKt). */
package androidx.compose.runtime;

public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    /** The flags only decide skipping, which this stand-in never does, so they pass as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
