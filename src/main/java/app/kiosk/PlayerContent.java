package app.kiosk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.KioskComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the controls panel with the captured arguments when its scope is recomposed on its
 * own.
 */
public final class PlayerContent implements Function2 {
    public final boolean adminMode;
    public final Function0 onDismiss;
    public final List networks;
    public final Function0 onOpenWifiSettings;
    public final Function0 onOpenDisplaySettings;
    public final Function0 onReload;
    public final Function0 onRestart;
    public final Function0 onShowInfo;
    public final Function0 onExit;
    public final boolean wifiEnabled;
    public final Function0 onRequestLocation;
    public final int changed;
    public final int defaults;

    public PlayerContent(boolean adminMode, Function0 onDismiss, List networks, Function0 onOpenWifiSettings,
            Function0 onOpenDisplaySettings, Function0 onReload, Function0 onRestart, Function0 onShowInfo, Function0 onExit,
            boolean wifiEnabled, Function0 onRequestLocation, int changed, int defaults) {
        this.adminMode = adminMode;
        this.onDismiss = onDismiss;
        this.networks = networks;
        this.onOpenWifiSettings = onOpenWifiSettings;
        this.onOpenDisplaySettings = onOpenDisplaySettings;
        this.onReload = onReload;
        this.onRestart = onRestart;
        this.onShowInfo = onShowInfo;
        this.onExit = onExit;
        this.wifiEnabled = wifiEnabled;
        this.onRequestLocation = onRequestLocation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 on the changed flags forces the panel to recompose rather than skip when
        // restarted.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(defaults);
        // The arguments must follow the same order as the first call so the restarted panel
        // matches it.
        KioskComponents.ControlsPanel(adminMode, onDismiss, networks, onOpenWifiSettings, onOpenDisplaySettings,
                onReload, onRestart, onShowInfo, onExit, wifiEnabled, onRequestLocation, composer, changedFlags,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
