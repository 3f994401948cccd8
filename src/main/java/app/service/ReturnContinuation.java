package app.service;

import cloud.veyli.player.service.DownloadConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link DownloadConfig#refresh}.
 */
public final class ReturnContinuation extends ContinuationImpl {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public final DownloadConfig source;


    public ReturnContinuation(DownloadConfig source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored and bit 31 of flags is set before refresh re-enters; the return
        // value of refresh is passed straight back.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return DownloadConfig.refresh(source, this);
    }
}
