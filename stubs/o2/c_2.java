/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader. */
package o2;

import java.util.List;

/**
 * Stand-in for androidx.webkit's WebViewAssetLoader (not served); {@code a} is its list of path
 * matchers (o2.b_2). Also named assets.PathHandlers and o2.AssetLoader, which extend it.
 */
public class c_2 {
    public final List a;

    public c_2(List matchers) {
        this.a = matchers;
    }
}
