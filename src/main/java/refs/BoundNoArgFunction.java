package refs;

import app.logging.TrustedClock;
import app.device.LocationTracker;
import app.updater.OtaPrefs;

import cloud.veyli.player.VeyliApp;

import health.HealthCollector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound references to no-argument methods of the app's services; id selects which one runs.
public final class BoundNoArgFunction extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public BoundNoArgFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Only ids 7 to 10 are listed; any other id treats the receiver as a TrustedClock. A new
        // id needs a case above default.
        switch (this.id) {
            case 7:
                // Each call also moves HealthCollector's CPU baseline, so a call outside the
                // heartbeat shortens the next CPU sample window.
                return ((HealthCollector) this.receiver).collect();
            case 8:
                return ((VeyliApp) this.receiver).playbackState();
            case 9:
                return ((LocationTracker) this.receiver).toReport();
            case 10:
                return ((OtaPrefs) this.receiver).forHeartbeat();
            default:
                return ((TrustedClock) this.receiver).now();
        }
    }
}
