package app.kiosk;

/** Continuation state of {@link DiagnosticsUploader#uploadLogs}. */
public final class LoadContinuation extends W2.c_2 {
    /**
     * Holds local state across suspension points while the log upload is suspended.
     */
    public DiagnosticsUploader uploader;
    public Object result;
    public int label;
    public final DiagnosticsUploader owner;

    public LoadContinuation(DiagnosticsUploader owner, W2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption, so uploadLogs continues from its saved
        // label instead of starting again.
        label |= 0x80000000;
        return owner.uploadLogs(0, this);
    }
}
