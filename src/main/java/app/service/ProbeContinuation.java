package app.service;

import V2.a_2;

import W2.c_2;

/**
 * Suspended state of {@link DownloadConfig#probe}.
 */
public final class ProbeContinuation extends c_2 {

    public DownloadConfig owner;

    public int index;

    public long position;

    public int flags;

    public Object result;

    public final DownloadConfig source;


    public ProbeContinuation(DownloadConfig source, c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object j(Object value) {
        this.result = value;
        // Setting bit 31 marks the state as resumed. Probe is expected to clear it before reusing
        // this object.
        this.flags |= Integer.MIN_VALUE;
        DownloadConfig.probe(source, this);
        return a_2.COROUTINE_SUSPENDED;
    }
}
