package app.logging;

import internal.FunctionReferenceImpl;

import functions.Callback;

/**
 * Wall clock in epoch milliseconds, replaceable so TrustedClock can be tested.
 */
public final class MillisClock extends FunctionReferenceImpl implements Callback {
    public static final MillisClock instance = new MillisClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override // functions.Callback
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public MillisClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
