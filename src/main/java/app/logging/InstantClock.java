/*
 * Singleton zero-argument function that returns Instant.now(), giving FileLogWriter its default
 * clock as a Function0.
 */
package app.logging;

import java.time.Instant;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class InstantClock extends FunctionReferenceImpl implements Function0 {
    public static final InstantClock instance = new InstantClock(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Instant.now();
    }

    /**
     * The arguments only name the referenced method; invoke calls it directly.
     */
    public InstantClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
