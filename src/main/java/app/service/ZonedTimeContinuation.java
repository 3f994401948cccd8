package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import cloud.veyli.player.service.BackgroundJobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Manifest;

import java.time.ZonedDateTime;

/**
 * Suspended state of {@link BackgroundJobs#scheduleDailyRestart}.
 */
public final class ZonedTimeContinuation extends ContinuationImpl {

    public BackgroundJobs owner;

    public int flags;

    public Object result;

    public Manifest item;

    public ZonedDateTime time;

    public final BackgroundJobs source;


    public ZonedTimeContinuation(BackgroundJobs source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored and flags gets bit 31, so scheduleDailyRestart resumes with its saved
        // manifest and time instead of recomputing them.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        BackgroundJobs.scheduleDailyRestart(source, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
