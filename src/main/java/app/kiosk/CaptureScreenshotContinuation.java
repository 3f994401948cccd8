/*
 * Holds the suspended state of captureScreenshot between resumptions: the handler, the last resume
 * result and a step counter kept in label.
 */
package app.kiosk;

/** Continuation state of {@link KioskCommandHandler#captureScreenshot}. */
public final class CaptureScreenshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KioskCommandHandler handler;
    public Object result;
    public int label;
    public final KioskCommandHandler owner;

    public CaptureScreenshotContinuation(KioskCommandHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set on each resume, and then control re-enters captureScreenshot
        // with this same object.
        label |= 0x80000000;
        return owner.captureScreenshot(this);
    }
}
