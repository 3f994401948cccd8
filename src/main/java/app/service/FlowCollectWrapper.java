/*
 * Wraps a source flow so that collecting it collects the source through an ItemMappingCollector
 * that forwards to the caller's collector. Kind 0 gives that collector mode 0, and any other kind
 * gives mode 1.
 */
package app.service;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the source flow through an {@link ItemMappingCollector} of the given kind.
 */
public final class FlowCollectWrapper implements Flow {

    public final int kind;

    public final Flow source;

    public FlowCollectWrapper(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector dest, Continuation cont) {
        switch (kind) {
            case 0: {
                ItemMappingCollector coll = new ItemMappingCollector(dest, 0);
                Object wrapResult = source.collect(coll, cont);
                // A suspended source is passed up as it is; any other completion is reported as
                // Unit, and the source's own return value is dropped.
                return wrapResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? wrapResult : Unit.INSTANCE;
            }
            default: {
                ItemMappingCollector coll = new ItemMappingCollector(dest, 1);
                Object wrapResult = source.collect(coll, cont);
                return wrapResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? wrapResult : Unit.INSTANCE;
            }
        }
    }
}
