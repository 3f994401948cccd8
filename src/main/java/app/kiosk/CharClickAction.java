package app.kiosk;

/**
 * Binds one character to the digit handler so every keypad button can share the same handler.
 */
public final class CharClickAction implements e3.a_2 {
    public final e3.c_2 onDigit;
    public final char digit;

    public CharClickAction(e3.c_2 onDigit, char digit) {
        this.onDigit = onDigit;
        this.digit = digit;
    }

    @Override
    public final Object a() {
        // The char is boxed because the handler takes an Object.
        Character character = digit;
        onDigit.b(character);
        return Q2.z_2.a;
    }
}
