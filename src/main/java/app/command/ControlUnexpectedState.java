/*
 * Shared function reference wrapping System.currentTimeMillis; each invoke reads the wall clock
 * and returns the milliseconds boxed as a Long.
 */
package app.command;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class ControlUnexpectedState extends FunctionReferenceImpl implements Function0 {

  public static final ControlUnexpectedState INSTANCE = new ControlUnexpectedState(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

  public ControlUnexpectedState(int i, Class cls, String str, String str2, int i2) {
    super(i, cls, str, str2, i2);
  }

  @Override
  public final Object invoke() {
    return Long.valueOf(System.currentTimeMillis());
  }
}
