package app.ui

import androidx.compose.runtime.Composer
import app.device2.showDiagnostics
import app.device2.showDownloadProgress
import app.device2.showPairingCode
import app.device2.showPinPad
import app.device2.showScreenTitle
import app.diagnostics.DiagnosticItem
import app.kiosk.Identify

/** The kiosk's overlays as the compiled screen calls them (composer and change flags last): PairingScreen's composables. */
object KioskComponents {
    /**
     * The composer and change flags fit the compiled caller's signature and are never forwarded;
     * each overlay ignores them.
     */
    @JvmStatic
    fun StatusScreen(code: String?, expiresAt: Long, message: String?, composer: Composer, changed: Int) =
        showPairingCode(code, expiresAt, message)

    @JvmStatic
    fun DownloadProgressOverlay(done: Int, total: Int, composer: Composer, changed: Int) = showDownloadProgress(done, total)

    @JvmStatic
    fun IdentifyOverlay(identity: Identify, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        showScreenTitle(identity, onDismiss)

    /**
     * Only the first character of each key the pad reports reaches onDigit; an empty key would
     * throw.
     */
    @JvmStatic
    fun PinDialog(
        pin: String, error: String?, onDigit: (Char) -> Unit, onBackspace: () -> Unit, onClose: () -> Unit,
        composer: Composer, changed: Int,
    ) = showPinPad(pin, error, { onDigit(it[0]) }, onBackspace, onClose)

    /**
     * Arguments are passed through in the caller's order unchanged; defaults is ignored like the
     * composer.
     */
    @JvmStatic
    fun ControlsPanel(
        deviceOwner: Boolean, onRelease: () -> Unit, items: List<DiagnosticItem>, onClose: () -> Unit, onAndroidSettings: () -> Unit,
        onAllowOverlay: () -> Unit, onSetHome: () -> Unit, onCrashTest: () -> Unit, onUnpair: () -> Unit,
        locationGranted: Boolean, onAllowLocation: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = showDiagnostics(
        deviceOwner, onRelease, items, onClose, onAndroidSettings, onAllowOverlay, onSetHome, onCrashTest, onUnpair,
        locationGranted, onAllowLocation,
    )
}
