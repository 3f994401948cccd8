/*
 * Marks ActivityOptions so the PendingIntent creator may start an activity from the background;
 * KioskController calls it only on API 34 and above.
 */
package app.kiosk;

import android.app.ActivityOptions;

public abstract class BackgroundActivityOptions {
    public static ActivityOptions withBackgroundStartAllowed(ActivityOptions options) {
        return options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
