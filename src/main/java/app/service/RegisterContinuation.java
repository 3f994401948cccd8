package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import cloud.veyli.player.service.DownloadConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link DownloadConfig#register}.
 */
public final class RegisterContinuation extends ContinuationImpl {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public final DownloadConfig source;

    public RegisterContinuation(DownloadConfig source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored and bit 31 of flags is set, so register re-enters at its
        // saved label rather than from the start.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        DownloadConfig.register(source, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
