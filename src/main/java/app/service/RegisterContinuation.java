/*
 * Keeps the state that BackgroundJobs.register saves when it suspends, and re-enters register with
 * this object when resumed.
 */
package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import cloud.veyli.player.service.BackgroundJobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link BackgroundJobs#register}.
 */
public final class RegisterContinuation extends ContinuationImpl {

    public BackgroundJobs owner;

    public int flags;

    public Object result;

    public final BackgroundJobs source;

    public RegisterContinuation(BackgroundJobs source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        // register's return value is ignored, and COROUTINE_SUSPENDED is always returned to the
        // caller whatever register does.
        BackgroundJobs.register(source, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
