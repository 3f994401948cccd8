/*
 * Holds one ComposableLambdaImpl per button label, each wrapping the matching shared
 * ScreenButtonContent instance, so UI code can hand the same prebuilt content lambdas to its
 * buttons. All eleven are built once when the class is initialised and never reassigned.
 */
package app.kiosk;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable lambdas wrapping the screen's button labels. */
public abstract class ScreenButtons {
    public static final ComposableLambdaImpl cancel;
    public static final ComposableLambdaImpl digitZero;
    public static final ComposableLambdaImpl backspace;
    public static final ComposableLambdaImpl close;
    public static final ComposableLambdaImpl setHome;
    public static final ComposableLambdaImpl allowFront;
    public static final ComposableLambdaImpl androidSettings;
    public static final ComposableLambdaImpl crashTest;
    public static final ComposableLambdaImpl allowLocation;
    public static final ComposableLambdaImpl unpair;
    public static final ComposableLambdaImpl release;

    static {
        // The assignments run in a different order from the field declarations, but each is
        // independent, so the order has no effect. Each wrapper pairs a distinct integer key with
        // a distinct content instance.
        setHome = new ComposableLambdaImpl(-85481329, ScreenButtonContent.SET_HOME, false);
        allowFront = new ComposableLambdaImpl(-1524598984, ScreenButtonContent.ALLOW_FRONT, false);
        androidSettings = new ComposableLambdaImpl(849514488, ScreenButtonContent.ANDROID_SETTINGS, false);
        crashTest = new ComposableLambdaImpl(836917345, ScreenButtonContent.CRASH_TEST, false);
        allowLocation = new ComposableLambdaImpl(2043257277, ScreenButtonContent.ALLOW_LOCATION, false);
        unpair = new ComposableLambdaImpl(-1349617257, ScreenButtonContent.UNPAIR, false);
        release = new ComposableLambdaImpl(-155874468, ScreenButtonContent.RELEASE, false);
        cancel = new ComposableLambdaImpl(1732468006, ScreenButtonContent.CANCEL, false);
        digitZero = new ComposableLambdaImpl(-1746178275, ScreenButtonContent.DIGIT_ZERO, false);
        backspace = new ComposableLambdaImpl(-1859788770, ScreenButtonContent.BACKSPACE, false);
        close = new ComposableLambdaImpl(607260625, ScreenButtonContent.CLOSE, false);
    }
}
