/* Stand-in for androidx.webkit (not served here): WebViewAssetLoader.InternalStoragePathHandler. */
package o2;

import android.content.Context;

import java.io.File;

/** Stand-in for androidx.webkit's InternalStoragePathHandler under its other name (see o2.a_2). */
public class FileHandler extends a_2 {
    public FileHandler(Context context, File directory) {
        super(context, directory);
    }
}
