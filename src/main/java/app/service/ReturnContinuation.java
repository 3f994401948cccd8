package app.service;

import cloud.veyli.player.service.BackgroundJobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link BackgroundJobs#awaitSync}.
 */
public final class ReturnContinuation extends ContinuationImpl {

    public BackgroundJobs owner;

    public int flags;

    public Object result;

    public final BackgroundJobs source;


    public ReturnContinuation(BackgroundJobs source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored and bit 31 of flags is set before awaitSync re-enters; the return
        // value of awaitSync is passed straight back.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return BackgroundJobs.awaitSync(source, this);
    }
}
