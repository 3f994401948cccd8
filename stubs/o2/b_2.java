/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader.PathMatcher. */
package o2;

/**
 * Stand-in for androidx.webkit's WebViewAssetLoader.PathMatcher (not served): {@code a}
 * authority, {@code mPath} path prefix, {@code c} handler. Also named o2.PathRule.
 */
public class b_2 {
    public final String a;
    public final String mPath;
    public final a_2 c;

    public b_2(String authority, String path, a_2 handler) {
        this.a = authority;
        this.mPath = path;
        this.c = handler;
    }
}
