/*
 * Keeps the fields that BackgroundJobs.probe saves when it suspends, including an index and a
 * position, and re-enters probe with this object when resumed.
 */
package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import cloud.veyli.player.service.BackgroundJobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link BackgroundJobs#probe}.
 */
public final class ProbeContinuation extends ContinuationImpl {

    public BackgroundJobs owner;

    public int index;

    public long position;

    public int flags;

    public Object result;

    public final BackgroundJobs source;


    public ProbeContinuation(BackgroundJobs source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        // probe's return value is ignored; whatever probe does, this method always reports
        // COROUTINE_SUSPENDED to its caller.
        BackgroundJobs.probe(source, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
