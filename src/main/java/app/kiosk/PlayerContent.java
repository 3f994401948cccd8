/*
 * Restart function for the controls panel. It keeps every argument of one ControlsPanel call and
 * replays that call with a new composer when invoked. The second argument is ignored, so the
 * stored flag words decide how the panel treats the replayed call.
 */
package app.kiosk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.KioskComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerContent implements Function2 {
    /**
     * Passed through unchanged as the panel's first argument, before the release callback.
     */
    public final boolean deviceOwner;
    public final Function0 onRelease;
    /**
     * Passed through as the panel's item list, with no copy made here.
     */
    public final List items;
    public final Function0 onClose;
    public final Function0 onAndroidSettings;
    public final Function0 onAllowOverlay;
    public final Function0 onSetHome;
    public final Function0 onCrashTest;
    public final Function0 onUnpair;
    /**
     * Passed through alongside onAllowLocation, which is the last callback the panel receives.
     */
    public final boolean locationGranted;
    public final Function0 onAllowLocation;
    /**
     * changed and defaults are the two flag words from the original call, kept so the replay can
     * hand them on.
     */
    public final int changed;
    public final int defaults;

    public PlayerContent(boolean deviceOwner, Function0 onRelease, List items, Function0 onClose,
            Function0 onAndroidSettings, Function0 onAllowOverlay, Function0 onSetHome, Function0 onCrashTest, Function0 onUnpair,
            boolean locationGranted, Function0 onAllowLocation, int changed, int defaults) {
        this.deviceOwner = deviceOwner;
        this.onRelease = onRelease;
        this.items = items;
        this.onClose = onClose;
        this.onAndroidSettings = onAndroidSettings;
        this.onAllowOverlay = onAllowOverlay;
        this.onSetHome = onSetHome;
        this.onCrashTest = onCrashTest;
        this.onUnpair = onUnpair;
        this.locationGranted = locationGranted;
        this.onAllowLocation = onAllowLocation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed word gets bit 0 set before updateChangedFlags; the defaults word passes
        // through updateChangedFlags as it is.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(defaults);
        KioskComponents.ControlsPanel(deviceOwner, onRelease, items, onClose, onAndroidSettings,
                onAllowOverlay, onSetHome, onCrashTest, onUnpair, locationGranted, onAllowLocation, composer, changedFlags,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
