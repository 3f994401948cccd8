package app.kiosk;

/** Continuation state of {@link DiagnosticsUploader#captureScreenshot}. */
public final class FlowContinuation extends W2.c_2 {
    /**
     * Holds local state across suspension points while the screenshot capture is suspended.
     */
    public DiagnosticsUploader uploader;
    public Object result;
    public int label;
    public final DiagnosticsUploader owner;

    public FlowContinuation(DiagnosticsUploader owner, W2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption, so captureScreenshot continues from its
        // saved label.
        label |= 0x80000000;
        return owner.captureScreenshot(this);
    }
}
