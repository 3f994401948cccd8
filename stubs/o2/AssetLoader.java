/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader. */
package o2;

import java.util.List;

/** Stand-in for androidx.webkit's WebViewAssetLoader under a third name (see o2.c_2). */
public class AssetLoader extends assets.PathHandlers {
    public AssetLoader(List matchers) {
        super(matchers);
    }
}
