/*
 * Singleton zero-argument function that returns System.currentTimeMillis() boxed as a Long; it is
 * the device clock that TrustedClock adds its server offset to.
 */
package app.logging;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class MillisClock extends FunctionReferenceImpl implements Function0 {
    public static final MillisClock instance = new MillisClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    /**
     * The arguments only name the referenced method; invoke calls it directly.
     */
    public MillisClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
