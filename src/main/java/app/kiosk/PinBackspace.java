package app.kiosk;

import cloud.veyli.player.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The PIN pad's backspace (kind 1): the activity's PIN typed so far loses its last digit.
public final class PinBackspace implements Function0 {
    public final Object activity;
    public final int kind;
    public final Object pin;

    public PinBackspace(Object activity, int kind, Object pin) {
        this.activity = activity;
        this.kind = kind;
        this.pin = pin;
    }

    @Override
    public final Object invoke() {
        // pin is the text captured when this was built. Backspace on empty input keeps it empty
        // instead of making substring throw.
        String typed = (String) this.pin;
        ((MainActivity) this.activity).setPinInput(typed.isEmpty() ? typed : typed.substring(0, typed.length() - 1));
        return Unit.INSTANCE;
    }
}
