/*
 * Looks up a bitmap by file path in one process-wide cache that keeps four entries; a null file
 * returns null without touching the cache.
 */
package app.display;

import android.graphics.Bitmap;

import java.io.File;

public final class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();
    public static final BitmapLruCache bitmaps = new BitmapLruCache(8, 0.75F, true);

    public final synchronized Bitmap getBitmap(File file) {
        if (file != null) {
            return bitmaps.get(file.getPath());
        }
        return null;
    }
}
