/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader.PathMatcher. */
package o2;

/**
 * Stand-in for androidx.webkit's PathMatcher under its other name (see o2.b_2), on the loader's
 * default authority, as WebViewAssetLoader.Builder makes it.
 */
public class PathRule extends b_2 {
    public static final String DEFAULT_DOMAIN = "appassets.androidplatform.net";

    public PathRule(String path, a_2 handler) {
        super(DEFAULT_DOMAIN, path, handler);
    }
}
