package app.service;

import W2.c_2;

/**
 * Suspended state of {@link DownloadConfig#refresh}.
 */
public final class ReturnContinuation extends c_2 {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public final DownloadConfig source;


    public ReturnContinuation(DownloadConfig source, c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object j(Object value) {
        // The result is stored and bit 31 of flags is set before refresh re-enters; the return
        // value of refresh is passed straight back.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return DownloadConfig.refresh(source, this);
    }
}
