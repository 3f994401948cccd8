/* Stand-in for Compose's ComposerImpl (androidx.compose.runtime): the one composer object of a composition. */
package androidx.compose.runtime;

import android.view.ViewGroup;

public final class ComposerImpl extends Composer {
    public ComposerImpl(ViewGroup host, Object content) {
        super(host, content);
    }
}
