/* Stand-in for Compose's Composer under the name runtime.Composer (getSkipping, skipToGroupEnd); see androidx.compose.runtime.Composer. */
package runtime;

import android.view.ViewGroup;

public abstract class Composer extends androidx.compose.runtime.Composer {
    protected Composer(ViewGroup host, Object content) {
        super(host, content);
    }
}
