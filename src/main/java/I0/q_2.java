package I0;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound references to one-argument methods of the screen; id selects which one runs. Id 3 is MainActivity.pinDigit.
public final class q_2 extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public q_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        ((MainActivity) this.receiver).pinDigit((Character) value);
        return Unit.INSTANCE;
    }
}
