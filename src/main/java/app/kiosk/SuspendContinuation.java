/*
 * Lets ItemMappingCollector.emit suspend and continue later. invokeSuspend stores the resumed
 * result and sets the label's sign bit to mark a resumption. It then calls emit again with itself,
 * and emit reads its saved progress from this continuation.
 */
package app.kiosk;

import app.service.ItemMappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Resumes ItemMappingCollector.collect after a suspension. */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public final ItemMappingCollector upstream;
    public int label;

    public SuspendContinuation(ItemMappingCollector itemMappingCollector, Continuation completionCallback) {
        super(completionCallback);
        this.upstream = itemMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
