package app.kiosk;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// The bound reference MainActivity::requestLocation (id 6): the diagnostics panel's "Allow location" button.
public final class RequestLocationReference extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public RequestLocationReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    /**
     * Calls requestLocation on the bound receiver, which must be a MainActivity or the cast
     * throws.
     */
    @Override
    public final Object invoke() {
        ((MainActivity) this.receiver).requestLocation();
        return Unit.INSTANCE;
    }
}
