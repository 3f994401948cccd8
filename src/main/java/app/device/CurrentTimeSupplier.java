/*
 * Kotlin function-reference object for System.currentTimeMillis, used as an injectable clock that
 * returns the current wall time in milliseconds, boxed as a Long.
 */
package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeSupplier extends FunctionReferenceImpl implements Function0 {
   /**
    * Shared singleton, so callers use it instead of creating references.
    */
   public static final CurrentTimeSupplier instance = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }

   public CurrentTimeSupplier(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
