package app.service;

import V2.a_2;

import W2.c_2;

/**
 * Suspended state of {@link DownloadConfig#register}.
 */
public final class RegisterContinuation extends c_2 {

    public DownloadConfig owner;

    public int flags;

    public Object result;

    public final DownloadConfig source;

    public RegisterContinuation(DownloadConfig source, c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object j(Object value) {
        // The resumed value is stored and bit 31 of flags is set, so register re-enters at its
        // saved label rather than from the start.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        DownloadConfig.register(source, this);
        return a_2.COROUTINE_SUSPENDED;
    }
}
