/*
 * Keeps KioskController.playerFront in step with MainActivity: resuming a MainActivity sets it
 * true and pausing one sets it false. Callbacks for other activity classes leave the flag
 * untouched, and the remaining lifecycle callbacks only check that their arguments are non-null.
 */
package app.kiosk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cloud.veyli.player.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/** Tracks whether MainActivity is resumed (in front) or paused. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        // The instanceof test ignores pauses of any other activity, so another activity pausing
        // never clears the flag.
        if (activity instanceof MainActivity) {
            KioskController.playerFront = false;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        // Only a MainActivity resuming sets the flag; other activities resuming leave it as it
        // was.
        if (activity instanceof MainActivity) {
            KioskController.playerFront = true;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "a");
        // The saved-state bundle must also be non-null here; a null bundle throws before anything
        // else happens.
        Intrinsics.checkNotNullParameter(bundle, "b");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
    }
}
