/*
 * Coroutine frame for SyncManager.syncWithRetry that holds the manager and the Backoff across
 * suspension. invokeSuspend records the outcome, sets the top bit of labelBits, and calls
 * syncWithRetry with this frame.
 */
package sync;

import app.retry.Backoff;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncWithRetryContinuation extends ContinuationImpl {
    public SyncManager cursor;
    public Backoff syncer;
    public Object result;
    public int labelBits;
    public final SyncManager owner;

    public SyncWithRetryContinuation(SyncManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.labelBits |= -2147483648;
        return this.owner.syncWithRetry(this);
    }
}
