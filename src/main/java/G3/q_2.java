package G3;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One class for small lambdas over an owner and a captured value; kind 1 is the PIN pad's backspace (owner the
// screen, value the PIN typed so far).
public final class q_2 implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public q_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String pin = (String) this.value;
        ((MainActivity) this.owner).setPinInput(pin.isEmpty() ? pin : pin.substring(0, pin.length() - 1));
        return Unit.INSTANCE;
    }
}
