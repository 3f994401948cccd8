/*
 * Holds the suspended state of uploadLogs between resumptions: the handler, the last resume result
 * and a step counter kept in label.
 */
package app.kiosk;

/** Continuation state of {@link KioskCommandHandler#uploadLogs}. */
public final class UploadLogsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KioskCommandHandler handler;
    public Object result;
    public int label;
    public final KioskCommandHandler owner;

    public UploadLogsContinuation(KioskCommandHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Every resume sets the top bit of label and re-enters uploadLogs with 0 as its first
        // argument and this object as the continuation.
        return owner.uploadLogs(0, this);
    }
}
