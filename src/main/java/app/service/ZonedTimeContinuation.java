package app.service;

import V2.a_2;

import W2.c_2;

import sync.Manifest;

import java.time.ZonedDateTime;

/**
 * Suspended state of {@link DownloadConfig#scheduleManifest}.
 */
public final class ZonedTimeContinuation extends c_2 {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public Manifest item;

    public ZonedDateTime time;

    public final DownloadConfig source;


    public ZonedTimeContinuation(DownloadConfig source, c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object j(Object value) {
        // The result is stored and flags gets bit 31, so scheduleManifest resumes with its saved
        // manifest and time instead of recomputing them.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        DownloadConfig.scheduleManifest(source, this);
        return a_2.COROUTINE_SUSPENDED;
    }
}
