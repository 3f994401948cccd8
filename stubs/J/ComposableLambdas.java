/* Stand-in for Compose's rememberComposableLambda (androidx.compose.runtime.internal) under the name J.ComposableLambdas. */
package J;

import androidx.compose.runtime.Composer;
import composable.ComposableLambda;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** Bodies always run here, so the lambda need not be remembered: a new one wraps the block each pass. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, block, true);
    }
}
