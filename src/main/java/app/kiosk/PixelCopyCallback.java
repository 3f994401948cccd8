package app.kiosk;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import java.io.IOException;

/**
 * Resumes the waiting coroutine with the bitmap on success, or with an IOException carrying the
 * status code.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final q3.i_2 continuation;
    public final Bitmap bitmap;

    public PixelCopyCallback(q3.i_2 continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        // PixelCopy reports success as 0; any other code becomes a failure result.
        continuation.t(result == 0 ? bitmap
                : Q2.a_2.b(new IOException(B.n_2.f(result, "PixelCopy failed (", ")"))));
    }
}
