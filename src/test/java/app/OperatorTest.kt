package app

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.device.ControlsState
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import cloud.veyli.player.device.VeyliAdminReceiver
import cloud.veyli.player.service.PlayerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import player.net.CredentialStore
import player.net.JsonFormat
import player.net.Session
import sync.Manifest
import sync.ManifestSerializer
import sync.SyncState
import server.StandInServer
import java.time.Duration

/** What an operator does at the screen, and the kiosk keeping the player up, through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class, qualifiers = "w1280dp-h720dp-land-mdpi")
class OperatorTest {
    private val server = StandInServer().apply { pollIntervalS = 1 }.start()
    private val app = RuntimeEnvironment.getApplication() as VeyliApp
    // The crash handler the app installed; it would end the test JVM on a stray exception, so it is dropped.
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        .also { Thread.setDefaultUncaughtExceptionHandler(null); System.setProperty("player.api_base", server.apiBase) }

    @After
    fun stop() = server.stop()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun ActivityController<MainActivity>.labels() = views(get().window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun ActivityController<MainActivity>.shows(text: String) = labels().any { text in it }

    /** Taps the button labelled [label], as an operator does. */
    private fun ActivityController<MainActivity>.click(label: String) {
        // Idles first so pending changes have built the button; single fails if the label is
        // absent or shown twice.
        shadowOf(Looper.getMainLooper()).idle()
        views(get().window.decorView).single { it is TextView && it.text.toString() == label }.performClick()
    }

    /** Runs the main looper in real time until [done] holds, failing after 30 s. */
    private fun run(done: () -> Boolean) {
        var clock = System.currentTimeMillis()
        val end = clock + 30_000
        while (!done()) {
            // Unlike the run in AppStartTest, every wait fails after 30 s.
            assertTrue("timed out", clock < end)
            Thread.sleep(50)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
    }

    /**
     * Only one pairing may be open, or single fails; the quoted JSON string is trimmed.
     */
    private fun code() = server.pairings().single()["code"].toString().trim('"')

    @Test
    fun unpairThisScreenGoesBackToANewPairingCode() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        run { server.pairings().isNotEmpty() }
        server.confirm(code(), "Lobby")
        run { !screen.shows("Pair this screen") }

        activity.setDiagnosticsVisible(true)
        screen.click("Unpair this screen")
        // Unpairing hides the diagnostics and drops the credentials at once, before the looper
        // turns.
        assertFalse(activity.isDiagnosticsVisible())
        assertNull(Session(CredentialStore(app), app.apiClient).credentials)
        // A new pairing request follows.
        run { server.pairings().isNotEmpty() }
        val again = code()
        run { screen.shows(again.take(3) + "-" + again.drop(3)) }

        screen.pause().stop().destroy()
    }

    @Test
    fun settingsPausesTheKioskTenMinutesTheOtherSettingsButtonsOpenTheirScreensCloseHidesThePanel() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        activity.setDiagnosticsVisible(true)
        val before = System.currentTimeMillis()
        screen.click("Android settings (pause 10 min)")
        val pausedUntil = app.getSharedPreferences("kiosk", 0).getLong("paused_until", 0L)
        // Ten minutes is 600 000 ms after the click, with up to 10 s slack for the test's own
        // time.
        assertTrue(pausedUntil - before in 600_000..610_000)
        // nextStartedActivity takes each started intent in turn, so every click is checked against
        // its own.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // "Allow return to front" asks for the overlay permission, "Set as home app" opens the HOME settings.
        screen.click("Allow return to front")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        screen.click("Set as home app")
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity.action)
        screen.click("Close")
        assertFalse(activity.isDiagnosticsVisible())
        screen.pause().stop().destroy()
    }

    @Test
    fun fiveTapsOpenThePinPadAWrongPinShowsItsErrorTheScreensPinOpensTheDiagnostics() {
        val manifest = JsonFormat.format.decodeFromString(ManifestSerializer.INSTANCE,
            """{"version":"v1","screen":{"id":"s","settings":{"diagnostics_pin":"1234"}}}""") as Manifest
        // The PIN 1234 comes from the manifest's screen settings.
        app.syncManager().state.value = SyncState(manifest, 62)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first clickable view in the tree is the tap surface.
        val surface = views(activity.window.decorView).first { it.hasOnClickListeners() }
        // Four taps open nothing; the pad opens on the fifth.
        repeat(4) { surface.performClick() }
        assertNull(activity.pinPrompt.value)
        surface.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shows("Diagnostics PIN"))
        "1243".forEach { screen.click(it.toString()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shows("Wrong PIN"))
        assertFalse(activity.isDiagnosticsVisible())

        "12".forEach { screen.click(it.toString()) }
        screen.click("⌫")
        assertEquals("1", activity.pinPrompt.value)
        // ✕ dismisses the pad, so pinPrompt is null again.
        screen.click("✕")
        assertNull(activity.pinPrompt.value)

        // Five more taps open the pad again.
        repeat(5) { surface.performClick() }
        "1234".forEach { screen.click(it.toString()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isDiagnosticsVisible())
        assertFalse(screen.shows("Diagnostics PIN"))
        assertTrue(screen.shows("Uptime"))
        screen.pause().stop().destroy()
    }

    @Test
    fun theServiceBringsThePlayerBackToFrontUnlessTheKioskIsPaused() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = Robolectric.buildService(PlayerService::class.java).get()
        shadowOf(app).clearNextStartedActivities()
        // While the activity is resumed, startPlayer starts nothing.
        runBlocking { PlayerService.startPlayer(service) }
        assertNull(shadowOf(app).nextStartedActivity)

        // Once the activity is paused, startPlayer brings it back to front.
        screen.pause()
        runBlocking { PlayerService.startPlayer(service) }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // commit, not apply, so the pause is written before startPlayer reads it.
        app.getSharedPreferences("kiosk", 0).edit().putLong("paused_until", System.currentTimeMillis() + 60_000).commit()
        runBlocking { PlayerService.startPlayer(service) }
        assertNull(shadowOf(app).nextStartedActivity)
        screen.stop().destroy()
    }

    @Test
    fun theCrashTestButtonCrashesAndTheRelaunchBacksOffWithTheRecentCrashes() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().setDiagnosticsVisible(true)
        // The exception comes straight out of performClick; the app's crash handler is then called
        // by hand below.
        val crash = assertThrows(RuntimeException::class.java) { screen.click("Crash test") }
        assertEquals("crash test from diagnostics", crash.message)
        val now = System.currentTimeMillis()
        // Two crashes a minute ago, one long ago: this is the third recent one.
        app.getSharedPreferences("app", 0).edit().putString("crashes", "${now - 3_600_000},${now - 60_000},${now - 50_000}").commit()
        val exit = NoExit()
        // NoExit turns System.exit into a SecurityException so the JVM survives; finally removes
        // it whatever happens.
        System.setSecurityManager(exit)
        try {
            crashHandler.uncaughtException(Thread.currentThread(), crash)
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // The crash handler asks for exit status 10.
        assertEquals(10, exit.status)
        assertEquals(3, app.recentCrashes().size)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // With these recent crashes the relaunch is set 30 to 35 s ahead.
        assertTrue(alarm.triggerAtTime - now in 30_000..35_000)
        assertEquals(MainActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        screen.pause().stop().destroy()
    }

    @Test
    fun theIdentifyCommandShowsTheScreensNameAndIdThenItGoes() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        run { server.pairings().isNotEmpty() }
        val id = server.confirm(code(), "Lobby")
        // The live link's welcome gives the name.
        run { Session(CredentialStore(app), app.apiClient).credentials?.screenName == "Lobby" }
        server.queueCommand(id, "identify", """{"seconds":3}""")
        // The overlay shows the name and id, then goes after its 3 s.
        run { screen.shows("Lobby") && screen.shows(id) }
        run { !screen.shows("Lobby") }
        screen.pause().stop().destroy()
    }

    @Test
    fun allowLocationIsAskedOnceItsButtonGoesOnceGrantedAndTheHeartbeatsCarryTheFix() {
        // Heartbeats every second, so one carries the fix within the wait.
        server.heartbeatIntervalS = 1
        val manager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The first start asks for fine location by itself.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(first.get()).lastRequestedPermission.requestedPermissions[0])
        first.pause().stop().destroy()

        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A second start does not ask again.
        assertNull(shadowOf(screen.get()).lastRequestedPermission)
        screen.get().setDiagnosticsVisible(true)
        screen.click("Allow location (fleet map)")
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(screen.get()).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Grant result 0 is PERMISSION_GRANTED, for both permissions.
        screen.get().onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), intArrayOf(0, 0))
        // The panel is shown again so its buttons reflect the grant.
        screen.get().setDiagnosticsVisible(false)
        screen.get().setDiagnosticsVisible(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.shows("Crash test"))
        assertFalse(screen.shows("Allow location"))

        // Confirms every open pairing, whichever start opened it, until the pairing screen is
        // gone.
        run { server.pairings().forEach { server.confirm(it["code"].toString().trim('"'), "Lobby") }; !screen.shows("Pair this screen") }
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5
            longitude = 13.4
            accuracy = 20f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // A heartbeat's location must carry the simulated latitude 52.5.
        run { server.heartbeats().any { "52.5" in it.body["location"].toString() } }
        screen.pause().stop().destroy()
    }

    @Test
    fun brightnessAndDisplayOffFromTheControlsReachTheWindow() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val window = screen.get().window
        // Brightness 50 gives a window brightness of 0.5, i.e. level / 100.
        app.controlsStore.value.update { ControlsState(it.stopped, it.stopMode, it.stopMessage, false, 50) }
        run { window.attributes.screenBrightness == 0.5f }
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        // Display off sets brightness to 0 and clears keep-screen-on.
        app.controlsStore.value.update { ControlsState(it.stopped, it.stopMode, it.stopMessage, true, 50) }
        run { window.attributes.screenBrightness == 0f }
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
        screen.pause().stop().destroy()
    }

    @Test
    fun asDeviceOwnerThePoliciesAreAppliedUntilReleaseDeviceUndoesThem() {
        val dpm = app.getSystemService(DevicePolicyManager::class.java)!!
        val admin = ComponentName(app, VeyliAdminReceiver::class.java)
        // Set before the activity is built, so start-up sees the app as device owner.
        shadowOf(dpm).setDeviceOwner(admin)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(app.getDeviceOwnerPolicy().policiesApplied)
        assertEquals(listOf(app.packageName), dpm.getLockTaskPackages(admin).toList())
        assertTrue(dpm.isUninstallBlocked(admin, app.packageName))
        val homes = mutableListOf<ComponentName>()
        // Collects the persistent preferred activities; the home must be MainActivity.
        shadowOf(app.packageManager).getPersistentPreferredActivities(mutableListOf(), homes, app.packageName)
        assertEquals(listOf(ComponentName(app, MainActivity::class.java)), homes)
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, app.getSystemService(ActivityManager::class.java)!!.lockTaskModeState)

        // "Release device" undoes it (Robolectric keeps the owner set on clearDeviceOwnerApp).
        screen.get().setDiagnosticsVisible(true)
        screen.click("Release device (leave managed mode)")
        assertFalse(dpm.isUninstallBlocked(admin, app.packageName))
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, app.getSystemService(ActivityManager::class.java)!!.lockTaskModeState)
        assertFalse(screen.get().isDiagnosticsVisible())
        screen.pause().stop().destroy()
    }

    /** Blocks System.exit in the test JVM and notes the status asked for. */
    private class NoExit : SecurityManager() {
        var status: Int? = null
        /**
         * A no-op, so every other permission check still passes and only exit is blocked.
         */
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) {
            this.status = status
            // The status is noted before the throw, since the throw is what stops the exit.
            throw SecurityException("exit($status) blocked in the test")
        }
    }
}
