/* Stand-in for the semantics block of Compose's Image (contentDescription, role Image) under the R8 name n3.s_2; it changes nothing shown. */
package n3;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    public s_2(Object contentDescription, int kind) {
    }

    @Override
    public Object invoke(Object semantics) {
        return kotlin.Unit.INSTANCE;
    }
}
