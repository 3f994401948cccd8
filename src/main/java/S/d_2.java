package S;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound references to no-argument methods of the screen; id selects which one runs. Id 6 is MainActivity.requestLocation.
public final class d_2 extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public d_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        ((MainActivity) this.receiver).requestLocation();
        return Unit.INSTANCE;
    }
}
