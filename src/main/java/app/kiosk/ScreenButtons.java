package app.kiosk;

import composable.ComposableLambda;

/** Composable lambdas wrapping the screen's button labels. */
public abstract class ScreenButtons {
    public static final ComposableLambda cancel;
    public static final ComposableLambda digitZero;
    public static final ComposableLambda backspace;
    public static final ComposableLambda close;
    public static final ComposableLambda setHome;
    public static final ComposableLambda allowFront;
    public static final ComposableLambda androidSettings;
    public static final ComposableLambda crashTest;
    public static final ComposableLambda allowLocation;
    public static final ComposableLambda unpair;
    public static final ComposableLambda release;

    static {
        setHome = new ComposableLambda(-85481329, ScreenButtonContent.SET_HOME, false);
        allowFront = new ComposableLambda(-1524598984, ScreenButtonContent.ALLOW_FRONT, false);
        androidSettings = new ComposableLambda(849514488, ScreenButtonContent.ANDROID_SETTINGS, false);
        crashTest = new ComposableLambda(836917345, ScreenButtonContent.CRASH_TEST, false);
        allowLocation = new ComposableLambda(2043257277, ScreenButtonContent.ALLOW_LOCATION, false);
        unpair = new ComposableLambda(-1349617257, ScreenButtonContent.UNPAIR, false);
        release = new ComposableLambda(-155874468, ScreenButtonContent.RELEASE, false);
        cancel = new ComposableLambda(1732468006, ScreenButtonContent.CANCEL, false);
        digitZero = new ComposableLambda(-1746178275, ScreenButtonContent.DIGIT_ZERO, false);
        backspace = new ComposableLambda(-1859788770, ScreenButtonContent.BACKSPACE, false);
        close = new ComposableLambda(607260625, ScreenButtonContent.CLOSE, false);
    }
}
