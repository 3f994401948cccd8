package app.kiosk;

import app.ui.KioskComponents;

import java.util.List;

/**
 * Re-invokes the controls panel with the captured arguments when its scope is recomposed on its
 * own.
 */
public final class PlayerContent implements e3.e_2 {
    public final boolean adminMode;
    public final e3.a_2 onDismiss;
    public final List networks;
    public final e3.a_2 onOpenWifiSettings;
    public final e3.a_2 onOpenDisplaySettings;
    public final e3.a_2 onReload;
    public final e3.a_2 onRestart;
    public final e3.a_2 onShowInfo;
    public final e3.a_2 onExit;
    public final boolean wifiEnabled;
    public final e3.a_2 onRequestLocation;
    public final int changed;
    public final int defaults;

    public PlayerContent(boolean adminMode, e3.a_2 onDismiss, List networks, e3.a_2 onOpenWifiSettings,
            e3.a_2 onOpenDisplaySettings, e3.a_2 onReload, e3.a_2 onRestart, e3.a_2 onShowInfo, e3.a_2 onExit,
            boolean wifiEnabled, e3.a_2 onRequestLocation, int changed, int defaults) {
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
    public final Object g(Object obj, Object obj2) {
        B.r_2 composer = (B.r_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 on the changed flags forces the panel to recompose rather than skip when
        // restarted.
        int changedFlags = B.d_2.O(changed | 1);
        int defaultFlags = B.d_2.O(defaults);
        // The arguments must follow the same order as the first call so the restarted panel
        // matches it.
        KioskComponents.ControlsPanel(adminMode, onDismiss, networks, onOpenWifiSettings, onOpenDisplaySettings,
                onReload, onRestart, onShowInfo, onExit, wifiEnabled, onRequestLocation, composer, changedFlags,
                defaultFlags);
        return Q2.z_2.a;
    }
}
