/*
 * Coroutine frame for SyncManager.fetchManifest. Its saved fields carry locals across suspension.
 * invokeSuspend stores the outcome, sets the top bit of labelBits, and calls fetchManifest again
 * with null arguments and this frame.
 */
package sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchManifestContinuation extends ContinuationImpl {
    public String savedId;
    public Object savedManifest;
    public String savedName;
    public Object savedState;
    public Object result;
    public int labelBits;
    public final SyncManager owner;

    public FetchManifestContinuation(SyncManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.labelBits |= -2147483648;
        return this.owner.fetchManifest(null, null, this);
    }
}
