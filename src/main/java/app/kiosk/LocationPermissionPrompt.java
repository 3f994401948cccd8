/*
 * Coroutine body that asks the activity for location permission, at most once while the
 * asked_location flag stays set in the "ui" preferences. invoke builds a fresh instance through
 * create and runs invokeSuspend directly with Unit, so it finishes without suspending. The request
 * is skipped when the app is device owner or when the location tracker already has permission. The
 * flag is written before requestLocation, so a denied request is not asked for again.
 */
package app.kiosk;

import android.content.SharedPreferences;

import cloud.veyli.player.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LocationPermissionPrompt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LocationPermissionPrompt(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies the activity into a new instance bound to the given continuation; the
        // receiver itself is not run.
        LocationPermissionPrompt locationPermissionPrompt = (LocationPermissionPrompt) create(coroutineScope, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        locationPermissionPrompt.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LocationPermissionPrompt(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; on the invoke path the value is always Unit.
        ResultKt.throwOnFailure(obj);
        int i = MainActivity.stability;
        MainActivity mainActivity = this.activity;
        // ask for location once, and only when not device owner and not yet granted
        if (!mainActivity.getApp().getDeviceOwnerPolicy().isDeviceOwner() && !mainActivity.getApp().locationTracker().hasLocationPermission()) {
            SharedPreferences prefs = mainActivity.getSharedPreferences("ui", 0);
            if (!prefs.getBoolean("asked_location", false)) {
                // Marking the prompt as asked comes before the request, so the request runs only
                // the first time the flag is seen unset.
                prefs.edit().putBoolean("asked_location", true).apply();
                mainActivity.requestLocation();
            }
        }
        return Unit.INSTANCE;
    }
}
