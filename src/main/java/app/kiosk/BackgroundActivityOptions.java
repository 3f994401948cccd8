package app.kiosk;

import android.app.ActivityOptions;

public abstract class BackgroundActivityOptions {
    /**
     * Returns the options object from the setter so callers can chain it or convert it to a
     * bundle.
     */
    public static ActivityOptions withBackgroundStartAllowed(ActivityOptions options) {
        return options.setPendingIntentCreatorBackgroundActivityStartMode(1);
    }
}
