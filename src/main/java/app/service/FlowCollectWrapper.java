package app.service;

import Q2.z_2;

import V2.a_2;

import t3.D_2;

/**
 * Collects the source flow through an {@link ItemMappingCollector} of the given kind.
 */
public final class FlowCollectWrapper implements t3.d_2 {

    public final int kind;

    public final D_2 source;

    public FlowCollectWrapper(D_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object y(t3.e_2 dest, U2.d_2 cont) {
        // The two branches differ only in the kind passed to the collector.
        switch (kind) {
            case 0: {
                ItemMappingCollector coll = new ItemMappingCollector(dest, 0);
                Object wrapResult = source.y(coll, cont);
                // Suspension is passed through untouched; any other result from the source
                // collapses to unit.
                return wrapResult == a_2.COROUTINE_SUSPENDED ? wrapResult : z_2.a;
            }
            default: {
                ItemMappingCollector coll = new ItemMappingCollector(dest, 1);
                Object wrapResult = source.y(coll, cont);
                return wrapResult == a_2.COROUTINE_SUSPENDED ? wrapResult : z_2.a;
            }
        }
    }
}
