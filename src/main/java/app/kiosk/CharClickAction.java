/*
 * Click handler with no arguments that boxes its fixed character as a Character, passes it to the
 * one-argument callback and returns Unit.
 */
package app.kiosk;

public final class CharClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onDigit;
    public final char digit;

    public CharClickAction(kotlin.jvm.functions.Function1 onDigit, char digit) {
        this.onDigit = onDigit;
        this.digit = digit;
    }

    @Override
    public final Object invoke() {
        Character character = digit;
        onDigit.invoke(character);
        return kotlin.Unit.INSTANCE;
    }
}
