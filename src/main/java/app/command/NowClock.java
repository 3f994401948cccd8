/*
 * Shared function reference to Instant.now; every invoke returns a new Instant for the current
 * time, so code holding it as a Function0 can read the clock.
 */
package app.command;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

import java.time.Instant;

public final class NowClock extends FunctionReferenceImpl implements Function0 {
  public static final NowClock INSTANCE = new NowClock(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);

  public NowClock(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

  @Override
  public final Object invoke() {
    return Instant.now();
  }
}
