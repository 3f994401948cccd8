package app.kiosk;

import android.content.SharedPreferences;

import cloud.veyli.player.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that requests location permission at most once per install.
 */
public final class LocationPermissionPrompt extends W2.i_2 implements Function2 {
    public final MainActivity activity;

    public LocationPermissionPrompt(MainActivity activity, U2.d_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance bound to the completion and runs it at once with Unit.
        q3.x_2 coroutineScope = (q3.x_2) obj;
        LocationPermissionPrompt locationPermissionPrompt = (LocationPermissionPrompt) h((U2.d_2) obj2, coroutineScope);
        Unit unitValue = Unit.INSTANCE;
        locationPermissionPrompt.j(unitValue);
        return unitValue;
    }

    @Override
    public final U2.d_2 h(U2.d_2 completion, Object obj) {
        return new LocationPermissionPrompt(this.activity, completion);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = MainActivity.STATE_IDLE;
        MainActivity mainActivity = this.activity;
        // ask for location once, and only when not device owner and not yet granted
        if (!mainActivity.getApp().devicePolicy().isDeviceOwner() && !mainActivity.getApp().location().isGranted()) {
            SharedPreferences prefs = mainActivity.getSharedPreferences("ui", 0);
            if (!prefs.getBoolean("asked_location", false)) {
                // The flag is saved before asking, so a denied or dismissed prompt is never shown
                // again.
                prefs.edit().putBoolean("asked_location", true).apply();
                mainActivity.requestLocationPermission();
            }
        }
        return Unit.INSTANCE;
    }
}
