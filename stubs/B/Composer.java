/* Stand-in for Compose's Composer under the name B.Composer (readable member names); see androidx.compose.runtime.Composer. */
package B;

import android.view.ViewGroup;

public abstract class Composer extends runtime.Composer {
    protected Composer(ViewGroup host, Object content) {
        super(host, content);
    }
}
