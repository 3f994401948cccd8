package app.service;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import cloud.veyli.player.service.DownloadConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Manifest;

import java.time.ZonedDateTime;

/**
 * Suspended state of {@link DownloadConfig#scheduleManifest}.
 */
public final class ZonedTimeContinuation extends ContinuationImpl {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public Manifest item;

    public ZonedDateTime time;

    public final DownloadConfig source;


    public ZonedTimeContinuation(DownloadConfig source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The result is stored and flags gets bit 31, so scheduleManifest resumes with its saved
        // manifest and time instead of recomputing them.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        DownloadConfig.scheduleManifest(source, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
