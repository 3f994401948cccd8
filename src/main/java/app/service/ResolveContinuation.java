package app.service;

import cloud.veyli.player.service.BackgroundJobs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link BackgroundJobs#nextDailyRestart}.
 */
public final class ResolveContinuation extends ContinuationImpl {

    public BackgroundJobs owner;

    public int flags;

    public Object input;

    public Object first;

    public Object second;

    public String name;

    public String tag;

    public final BackgroundJobs source;


    public ResolveContinuation(BackgroundJobs source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value goes in input, and nextDailyRestart is called again with a null argument; the
        // saved state here carries what it needs.
        this.input = value;
        this.flags |= Integer.MIN_VALUE;
        return source.nextDailyRestart(null, this);
    }
}
