/*
 * Exposes SystemClock.elapsedRealtime, the milliseconds since boot, as a no-argument Kotlin
 * function through the shared clock instance; each invoke reads the time afresh, with nothing
 * cached.
 */
package app.kiosk;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ElapsedRealtimeClock extends FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtimeClock clock = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Boxed as a Long because Function0.invoke returns an Object.
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
