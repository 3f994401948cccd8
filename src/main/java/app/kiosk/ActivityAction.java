/*
 * Turns a kind number into one UI action on the player activity, run when invoke is called as a
 * no-argument Kotlin function. Most kinds call straight into MainActivity. The overlay and default
 * kinds first record a kiosk pause of 600000 ms through KioskController, then open a settings
 * screen. Kind 3 tears down the pairing held by the app's PairingController and starts pairing
 * again. Kind 6 lifts the device-owner lockdown through DeviceOwnerPolicy, and kinds 3, 6 and 7
 * all end by hiding diagnostics. Every branch returns Unit.INSTANCE.
 */
package app.kiosk;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.device.DeviceOwnerPolicy;

import app.logging.FileLogWriter;

import cloud.veyli.player.MainActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.logging.LoggerHolder;

import player.net.CredentialStore;
import player.net.Session;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One action object per UI entry, chosen by kind: 0 tap, 1 overlay permission, 2 home settings, 3
 * unpair, 4 identify dismiss, 5 PIN cancel, 6 release device owner, 7 close diagnostics; any other value
 * opens settings.
 */
public final class ActivityAction implements Function0 {
    /**
     * Selects the branch taken in invoke; it is set once in the constructor, so an instance always
     * runs the same action.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        // Values outside 0 to 7 fall to the default branch, which pauses the kiosk and opens
        // general settings.
        switch (id) {
            case 0:
                int i = MainActivity.stability;
                this.activity.registerTap();
                return Unit.INSTANCE;
            case 1:
                int i2 = MainActivity.stability;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                // The pause end time is stored before leaving the app; pauseKiosk logs 600000 ms
                // as "kiosk paused for 600s".
                KioskController.pauseKiosk(mainActivity, 600000L);
                // The package: URI scopes the overlay permission screen to this app's own entry.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName()));
                // If no activity takes the overlay intent, fall back to the general settings
                // screen.
                if (!mainActivity.tryStartActivity(intent)) {
                    mainActivity.launchIntentOrSettings("android.settings.SETTINGS");
                }
                return Unit.INSTANCE;
            case 2:
                int i3 = MainActivity.stability;
                this.activity.launchIntentOrSettings("android.settings.HOME_SETTINGS");
                return Unit.INSTANCE;
            case 3:
                MainActivity mainActivity2 = this.activity;
                int i4 = MainActivity.stability;
                PairingController pairingController = (PairingController) mainActivity2.getApp().pairingController.getValue();
                pairingController.getClass();
                Log.i("Player", "unpaired from diagnostics");
                FileLogWriter w3 = LoggerHolder.writer;
                if (w3 != null) {
                    w3.write('I', "Player", "unpaired from diagnostics", null);
                }
                // The poll job is cancelled before credentials and state are reset; the field
                // itself is nulled only after the new state is published.
                Job pollJob = pairingController.pollJob;
                if (pollJob != null) {
                    pollJob.cancel(null);
                }
                // forget the stored pairing and start over
                Session session = pairingController.session;
                CredentialStore store = session.store;
                // The clear runs while holding the store's lock; commit writes synchronously, so
                // the preferences are empty before the in-memory credentials are dropped.
                synchronized (store) {
                    store.prefs.edit().clear().commit();
                }
                // Clearing the preferences alone would leave the session's cached credentials set,
                // so they are nulled as well.
                session.credentials = null;
                pairingController.resetSync.invoke();
                MutableStateFlow state = pairingController.state;
                // A fresh Pairing built with 0L is published as the new value of the controller's
                // state flow.
                Pairing unpaired = new Pairing(0L);
                state.getClass();
                state.setValue(unpaired);
                pairingController.pollJob = null;
                // Ends the live link, so the pairing loop comes back to pairing.
                app.command.HeartbeatSession connection = pairingController.getConnection();
                okhttp3.WebSocket socket = connection != null ? connection.getWebSocket() : null;
                if (socket != null) {
                    socket.cancel();
                }
                androidx.lifecycle.LifecycleCoroutineScope lifecycle = pairingController.lifecycle;
                // Pairing restarts only when the controller holds a lifecycle scope; with none,
                // the controller stays reset and no new loop starts here.
                if (lifecycle != null) {
                    pairingController.startPairing(lifecycle);
                }
                // Diagnostics close after the unpair steps, whether or not pairing was restarted.
                mainActivity2.setDiagnosticsVisible(false);
                return Unit.INSTANCE;
            case 4:
                int i5 = MainActivity.stability;
                // Setting the identify overlay flow to null removes the Identify currently shown.
                MutableStateFlow current = this.activity.getApp().commandHandler().getIdentifyOverlay();
                current.getClass();
                current.setValue(null);
                return Unit.INSTANCE;
            case 5:
                int i6 = MainActivity.stability;
                // A null PIN input ends PIN entry.
                this.activity.setPinInput(null);
                return Unit.INSTANCE;
            case 6:
                MainActivity mainActivity3 = this.activity;
                int i7 = MainActivity.stability;
                DeviceOwnerPolicy policy = mainActivity3.getApp().getDeviceOwnerPolicy();
                // When the app is not device owner, nothing is released and only diagnostics
                // close.
                boolean owner = policy.isDeviceOwner();
                Unit unit = Unit.INSTANCE;
                if (owner) {
                    // undo the kiosk lockdown and give up device ownership
                    Object result;
                    // The steps run in order inside one try; the first one that throws skips the
                    // rest, including clearDeviceOwnerApp, and becomes a Result failure.
                    try {
                        // Lock task mode is left before any of the policies behind it are lifted.
                        mainActivity3.stopLockTask();
                        policy.policyManager.setUninstallBlocked(policy.adminComponent, policy.context.getPackageName(), false);
                        policy.policyManager.setKeyguardDisabled(policy.adminComponent, false);
                        policy.policyManager.setStatusBarDisabled(policy.adminComponent, false);
                        policy.policyManager.clearUserRestriction(policy.adminComponent, "no_safe_boot");
                        policy.policyManager.clearPackagePersistentPreferredActivities(policy.adminComponent, policy.context.getPackageName());
                        // Ownership is cleared last, so that every earlier admin call runs while
                        // the app is still device owner.
                        policy.policyManager.clearDeviceOwnerApp(policy.context.getPackageName());
                        Log.i("Device", "released device owner");
                        FileLogWriter w4 = LoggerHolder.writer;
                        if (w4 != null) {
                            w4.write('I', "Device", "released device owner", null);
                        }
                        result = unit;
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    // Only a Result.Failure carries an exception; on success the result is unit
                    // and this yields null.
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        Log.w("Device", "release failed", failure);
                        FileLogWriter w = LoggerHolder.writer;
                        if (w != null) {
                            w.write('W', "Device", "release failed", failure);
                        }
                    }
                }
                // Diagnostics close in every case: after a successful release, after a failed one,
                // or when the app was never owner.
                mainActivity3.setDiagnosticsVisible(false);
                return unit;
            case 7:
                int i8 = MainActivity.stability;
                this.activity.setDiagnosticsVisible(false);
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity4 = this.activity;
                // The same 600000 ms pause as the overlay branch is recorded before general
                // settings open.
                KioskController.pauseKiosk(mainActivity4, 600000L);
                int i9 = MainActivity.stability;
                mainActivity4.launchIntentOrSettings("android.settings.SETTINGS");
                return Unit.INSTANCE;
        }
    }
}
