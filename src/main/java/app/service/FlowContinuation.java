/*
 * Keeps the state of a suspended ItemMappingCollector.emit and re-enters emit when resumed.
 */
package app.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link ItemMappingCollector}'s emit.
 */
public final class FlowContinuation extends ContinuationImpl {

    public Object result;

    public int flags;

    public final ItemMappingCollector flow;

    public FlowContinuation(ItemMappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Bit 31 is set before re-entry, and emit gets a null value, so the resumed value reaches
        // it only through result.
        this.flags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
