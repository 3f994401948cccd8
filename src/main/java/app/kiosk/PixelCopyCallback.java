/*
 * Bridges the callback-based PixelCopy request to a coroutine: when the copy finishes, the waiting
 * continuation resumes either with the target bitmap or with a failure.
 */
package app.kiosk;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import java.io.IOException;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final Bitmap bitmap;

    public PixelCopyCallback(kotlinx.coroutines.CancellableContinuation continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        // PixelCopy reports success as 0; any other code resumes with an IOException whose message
        // carries the code, as in "PixelCopy failed (n)".
        continuation.resumeWith(result == 0 ? bitmap
                : kotlin.ResultKt.createFailure(new IOException("PixelCopy failed (" + result + ")")));
    }
}
