/* Stand-in for Compose's rememberComposableLambda under the R8 name J.g.b; the same as J.ComposableLambdas. */
package J;

import androidx.compose.runtime.Composer;
import composable.ComposableLambda;

public final class g {
    private g() {
    }

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }
}
