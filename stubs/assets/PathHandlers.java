/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader. */
package assets;

import java.util.List;

/** Stand-in for androidx.webkit's WebViewAssetLoader under another name (see o2.c_2). */
public class PathHandlers extends o2.c_2 {
    public PathHandlers(List matchers) {
        super(matchers);
    }
}
