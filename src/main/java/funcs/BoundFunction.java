package funcs;

import app.device.LocationTracker;
import app.logging.TrustedClock;
import app.pop.EventQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import player.net.GeoFix;
import player.net.PlayEvent;

// Bound references to one-argument methods of the app's services; id selects which one runs.
public final class BoundFunction extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public BoundFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // id is fixed at construction. Only 4 and 5 have their own cases; every other id casts the
        // receiver to EventQueue, so a new id needs a case above default.
        switch (this.id) {
            case 4:
                ((TrustedClock) this.receiver).onServerTime((Long) value);
                break;
            case 5:
                ((LocationTracker) this.receiver).markSent((GeoFix) value);
                break;
            default:
                ((EventQueue) this.receiver).add((PlayEvent) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
