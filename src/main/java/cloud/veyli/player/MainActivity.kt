package cloud.veyli.player

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.diagnostics.DiagnosticItem
import app.diagnostics.DiagnosticsReport
import app.kiosk.Paired
import app.kiosk.PairingLoop
import app.kiosk.PlayerScreen
import app.kiosk.collectControlsState
import app.kiosk.startIdentifyTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** The player's screen: pairing, then the content, with the identify overlay and the PIN-guarded diagnostics. */
class MainActivity : ComponentActivity() {
    /** The PIN typed so far; null while the PIN pad is closed. */
    @JvmField val pinPrompt: MutableState<String?> = mutableStateOf(null)

    /** The PIN pad's error line. */
    @JvmField val pinError: MutableState<String?> = mutableStateOf(null)

    /** The diagnostics panel's rows. */
    @JvmField val diagnosticItems: MutableState<List<DiagnosticItem>> = mutableStateOf(emptyList())

    private val diagnosticsVisible = mutableStateOf(false)
    private val taps = ArrayDeque<Long>()
    private var identifyTimer: Job? = null

    /** The application, which holds what the screen shows. */
    val app: VeyliApp
        get() = application as VeyliApp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val commands = app.commandHandler()
        // Weak reference, so the handler, which the application holds, does not keep a destroyed
        // activity alive.
        commands.activityRef = WeakReference(this)
        @Suppress("UNCHECKED_CAST")
        setContent(content = PlayerScreen(this, 2) as Function2<Composer, Int, Unit>)
        val pairing = app.pairingController.value
        // The loop runs in lifecycleScope and stops with the activity.
        lifecycleScope.launch { PairingLoop(pairing).run(this) }
        // Content syncs once the screen is paired.
        lifecycleScope.launch {
            // Waits for the first Paired state only; sync starts once per activity even if pairing
            // changes later.
            pairing.state.first { it is Paired }
            app.syncManager().start(this@MainActivity)
        }
        app.playbackController.value.start(lifecycleScope)
        collectControlsState()
        // The heartbeats carry the location for the fleet map once it is allowed (here, or below once granted).
        app.locationTracker().startTracking()
        // As device owner the kiosk locks down (keyguard, status bar, HOME) and the player runs in lock task mode.
        val policy = app.getDeviceOwnerPolicy()
        policy.applyPolicies()
        if (policy.isDeviceOwner()) startLockTask()
        // The identify overlay closes when its time is up.
        lifecycleScope.launch {
            // Each new identity cancels the running timer, so only the latest overlay's time
            // counts; null just cancels it.
            commands.identifyOverlay.collect { identity ->
                identifyTimer?.cancel()
                if (identity != null) identifyTimer = startIdentifyTimer(identity) { commands.identifyOverlay.value = null }
            }
        }
    }

    /** Five taps within three seconds open the PIN pad, or the diagnostics when the screen has no PIN. */
    fun registerTap() {
        val now = System.currentTimeMillis()
        taps.addLast(now)
        // Never empty here, since now was just added. Taps more than 3,000 ms older than this one
        // are dropped; taps at 0, 0.5, 1, 1.5 and 2.9 s reach five.
        while (taps.first() < now - 3_000) taps.removeFirst()
        if (taps.size < 5) return
        // Cleared so that a sixth tap does not open it again at once.
        taps.clear()
        if (diagnosticsPin() == null) setDiagnosticsVisible(true) else setPinInput("")
    }

    /**
     * Null when there is no manifest or screen yet, or the screen has no PIN; the diagnostics then
     * open without one.
     */
    private fun diagnosticsPin(): String? = app.syncManager().stateFlow.value.manifest?.screen?.diagnosticsPin

    /** Opens (with [pin] typed so far) or, with null, closes the PIN pad. */
    fun setPinInput(pin: String?) {
        pinPrompt.value = pin
        pinError.value = null
    }

    /** A digit of the PIN: the screen's PIN opens the diagnostics, a wrong one starts over. */
    fun pinDigit(digit: Char) {
        val expected = diagnosticsPin()
        val pin = (pinPrompt.value ?: "") + digit
        // Digits build up to the PIN's length. For PIN "1234", three digits only extend, and the
        // fourth is compared. With no PIN, any digit opens.
        if (expected != null && pin.length < expected.length) {
            pinPrompt.value = pin
        } else if (expected == null || pin == expected) {
            setPinInput(null)
            setDiagnosticsVisible(true)
        } else {
            // A wrong PIN clears the input and keeps the pad open for another try.
            setPinInput("")
            pinError.value = "Wrong PIN"
        }
    }

    fun isDiagnosticsVisible(): Boolean = diagnosticsVisible.value

    fun setDiagnosticsVisible(visible: Boolean) {
        // Rows are rebuilt each time the panel opens, so they show the state at that moment.
        if (visible) diagnosticItems.value = DiagnosticsReport.buildDiagnostics(this)
        diagnosticsVisible.value = visible
    }

    /** Asks for the location permissions (the fleet map). */
    fun requestLocation() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for every request code and result, granted or not.
        app.locationTracker().startTracking()
    }

    /** Starts [intent]; false when nothing can open it or it is not allowed. */
    fun tryStartActivity(intent: Intent): Boolean = try {
        // addFlags changes the caller's intent itself.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }

    /** Opens the settings screen [action], or the main settings when it cannot be opened. */
    fun launchIntentOrSettings(action: String) {
        if (!tryStartActivity(Intent(action))) tryStartActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
    }

    companion object {
        /** The Compose stability marker the compiled callers read; its value means nothing. */
        @JvmField var stability = 0

        /** Whether the content is laid out in portrait: as the screen's orientation says, else as the display turned by its rotation stands. */
        @JvmStatic
        fun isPortraitMedia(activity: MainActivity, orientation: String?, rotation: Int?): Boolean {
            val metrics = activity.resources.displayMetrics
            // A null rotation counts as not turned. For a 1920x1080 display turned 90, (false) !=
            // true gives portrait.
            val turned = rotation == 90 || rotation == 270
            return when (orientation) {
                "portrait" -> true
                "landscape" -> false
                else -> (metrics.heightPixels > metrics.widthPixels) != turned
            }
        }
    }
}
