/*
 * Holds the player activity together with a thread-safe list of listeners and one
 * function-reference callback; the constructor starts the list empty and leaves the callback null.
 */
package app.kiosk;

import cloud.veyli.player.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityListeners {
    public final MainActivity activity;
    public final CopyOnWriteArrayList listeners;
    public kotlin.jvm.internal.FunctionReference callback;

    public ActivityListeners(MainActivity activity) {
        this.activity = activity;
        this.listeners = new CopyOnWriteArrayList();
    }
}
