package app.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

import app.logging.FileLogWriter;
import app.logging.LoggerHolder;

/**
 * Coroutine body that decodes an image file at a size close to the screen and caches the result.
 */
public final class DownsampledBitmapLoader extends W2.i_2 implements e3.e_2 {

    public final File file;
    public final DisplayMetrics metrics;

    public DownsampledBitmapLoader(File file, DisplayMetrics metrics, U2.d_2 completion) {
        super(2, completion);
        this.file = file;
        this.metrics = metrics;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        q3.x_2 scope = (q3.x_2) p1;
        return ((DownsampledBitmapLoader) h((U2.d_2) p2, scope)).j(Q2.z_2.a);
    }

    @Override
    public final U2.d_2 h(U2.d_2 completion, Object value) {
        return new DownsampledBitmapLoader(file, metrics, completion);
    }

    @Override
    public final Object j(Object result) {
        Q2.a_2.e(result);
        BitmapCache cache = BitmapCache.INSTANCE;
        File f = file;
        DisplayMetrics displayMetrics = metrics;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        f3.h_2.e(f, "file");
        Bitmap cached = cache.get(f);
        // Only on a cache miss is the file read at all; the first pass reads dimensions without
        // allocating pixels.
        if (cached == null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), bounds);
            int sampleSize = 1;
            // Largest power-of-two sample size that still covers the screen in both dimensions.
            while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) sampleSize *= 2;
            Object decoded = null;
            try {
                String path = f.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                decoded = BitmapFactory.decodeFile(path, options);
            } catch (Throwable th) {
                decoded = Q2.a_2.b(th);
            }
            // A decode exception is logged, and also written to the file log when one is
            // configured, and then yields null.
            Throwable failure = Q2.m_2.a(decoded);
            if (failure != null) {
                String message = "decode failed: " + f.getName();
                f3.h_2.e(message, "msg");
                Log.w("Images", message, failure);
                FileLogWriter writer = LoggerHolder.writer;
                if (writer != null) {
                    writer.write('W', "Images", message, failure);
                }
            }
            if (decoded instanceof Q2.l_2) decoded = null;
            Bitmap bitmap = (Bitmap) decoded;
            // A null result, from a failure or an undecodable file, is not cached, so the next
            // call tries again.
            if (bitmap == null) return null;
            // Writes are locked on the cache instance; the check above is not, so two concurrent
            // misses may both decode.
            synchronized(cache) {
                BitmapCache.bitmaps.put(f.getPath(), bitmap);
            }
            return bitmap;
        }

        return cached;
    }
}
