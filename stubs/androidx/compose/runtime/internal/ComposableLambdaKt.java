/* Stand-in for Compose's rememberComposableLambda (androidx.compose.runtime.internal), as the code calls it (key, block, composer). */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** Bodies always run here, so the lambda need not be remembered: a new one wraps the block each pass. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return new ComposableLambdaImpl(key, block, true);
    }
}
