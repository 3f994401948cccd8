/*
 * Stand-in for the restart lambda of Compose's Image(painter) under the name app.device2.S_2. The composer here
 * recomposes the whole tree and never asks for a restart block (endRestartGroup gives none), so it is never run.
 */
package app.device2;

import kotlin.jvm.functions.Function2;

public final class S_2 implements Function2 {
    public S_2(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, N.l_2 modifier, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale,
            Float alpha, U.k_2 colorFilter, int changed, int defaults) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws, whereas Compose's restart lambda would call Image again.
        throw new UnsupportedOperationException("restart scopes are not kept");
    }
}
