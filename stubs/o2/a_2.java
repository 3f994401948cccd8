/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader.InternalStoragePathHandler. */
package o2;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for androidx.webkit's WebViewAssetLoader.InternalStoragePathHandler (not served);
 * {@code a} is the directory it serves. Also named o2.FileHandler.
 */
public class a_2 {
    public final File a;

    public a_2(Context context, File directory) {
        this.a = directory;
    }
}
