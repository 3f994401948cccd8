package app.kiosk;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// The bound reference MainActivity::pinDigit (id 3): the PIN pad's digit keys.
public final class PinDigitReference extends FunctionReferenceImpl implements Function1 {
    public final int id;

    public PinDigitReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * The value must arrive as a Character, and it goes to pinDigit on the bound MainActivity.
     */
    @Override
    public final Object invoke(Object value) {
        ((MainActivity) this.receiver).pinDigit((Character) value);
        return Unit.INSTANCE;
    }
}
