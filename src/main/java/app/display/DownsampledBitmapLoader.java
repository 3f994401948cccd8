/*
 * Loads an image file as a bitmap sized for the screen, checking BitmapCache first. On a cache
 * miss it reads only the image dimensions, picks a power-of-two sample size, then decodes at that
 * size. A decode failure is logged to logcat and, when one is installed, to the file log writer;
 * the method then yields null. Successful decodes are stored in the cache under the file path
 * before being returned. invoke builds a fresh copy of the lambda and runs invokeSuspend at once,
 * and that body has no suspension points, so it finishes in one call.
 */
package app.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

import app.logging.FileLogWriter;
import app.logging.LoggerHolder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DownsampledBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;
    public final DisplayMetrics metrics;

    public DownsampledBitmapLoader(File file, DisplayMetrics metrics, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.metrics = metrics;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        return ((DownsampledBitmapLoader) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the captured file and metrics carry over to the new
        // instance.
        return new DownsampledBitmapLoader(file, metrics, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BitmapCache cache = BitmapCache.INSTANCE;
        File f = file;
        DisplayMetrics displayMetrics = metrics;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Intrinsics.checkNotNullParameter(f, "file");
        Bitmap cached = cache.getBitmap(f);
        if (cached == null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This pass only fills outWidth and outHeight, without allocating pixels; if it fails
            // they stay at zero or below, so the loop below never runs and sampleSize remains 1.
            BitmapFactory.decodeFile(f.getPath(), bounds);
            // Example: a 4000x3000 image on a 1080x720 screen gives 2000>=1080 and 1500>=720, so
            // sampleSize becomes 2; then 1000<1080 stops the loop, and the image decodes at
            // 2000x1500.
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
                decoded = ResultKt.createFailure(th);
            }
            // decoded is now a Bitmap, null (an unreadable file), or a Result.Failure wrapping a
            // thrown error; only the last case is logged.
            Throwable failure = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
            if (failure != null) {
                String message = "decode failed: " + f.getName();
                Intrinsics.checkNotNullParameter(message, "msg");
                Log.w("Images", message, failure);
                FileLogWriter writer = LoggerHolder.writer;
                if (writer != null) {
                    writer.write('W', "Images", message, failure);
                }
            }
            // Clearing the failure lets the cast below succeed, so a failed decode and a null
            // decode both end in a null return.
            if (decoded instanceof Result.Failure) decoded = null;
            Bitmap bitmap = (Bitmap) decoded;
            if (bitmap == null) return null;
            // The static map is written while holding the cache instance's lock.
            synchronized(cache) {
                BitmapCache.bitmaps.put(f.getPath(), bitmap);
            }
            return bitmap;
        }

        return cached;
    }
}
