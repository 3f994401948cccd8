package app.service;

import W2.c_2;

/**
 * Suspended state of {@link ItemMappingCollector}'s emit.
 */
public final class FlowContinuation extends c_2 {

    public Object result;

    public int flags;

    public final ItemMappingCollector flow;

    public FlowContinuation(ItemMappingCollector flow, U2.d_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object j(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        // The flow continuation re-enters emit with a null value, so the collector has to take the
        // real value from its saved state.
        return this.flow.d(null, this);
    }
}
