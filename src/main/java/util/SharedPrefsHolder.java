package util;

import android.content.SharedPreferences;

/**
 * The preferences a TrustedClock keeps its floor in, set by whoever builds the clock.
 */
public final class SharedPrefsHolder {
    /**
     * Null until set; public and not final, so it can be replaced later.
     */
    public SharedPreferences prefs;
}
