/*
 * Coroutine frame for SyncManager.syncManifest that carries its loop state across suspension: the
 * iterator, the current item, the item list, the manifest state and the id. invokeSuspend records
 * the outcome, sets the top bit of labelBits, and re-enters syncManifest with false and this
 * frame.
 */
package sync;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncManifestContinuation extends ContinuationImpl {
    public String id;
    public Iterator iterator;
    public Manifest state;
    public List items;
    public ManifestMedia item;
    public SyncManager this$0;
    public Object result;
    public int labelBits;
    public final SyncManager owner;

    public SyncManifestContinuation(SyncManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.labelBits |= -2147483648;
        return this.owner.syncManifest(false, this);
    }
}
