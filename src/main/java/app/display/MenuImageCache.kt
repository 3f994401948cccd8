package app.display

import android.graphics.Bitmap
import android.util.LruCache

/** Menu item images decoded so far, by URL (BitmapCacheLoader fills it, the menu board reads it first). */
object MenuImageCache {
    @JvmField
    val bitmaps = LruCache<String, Bitmap>(64)
}
