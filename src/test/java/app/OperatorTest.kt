package app

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.device.ControlsState
import app.kiosk.ActivityAction
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import cloud.veyli.player.device.VeyliAdminReceiver
import cloud.veyli.player.service.PlayerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ActivityController<MainActivity>.shows(text: String) = texts(get().window.decorView).any { text in it }

    /** Runs the main looper in real time until [done] holds, failing after 30 s. */
    private fun run(done: () -> Boolean) {
        var clock = System.currentTimeMillis()
        val end = clock + 30_000
        while (!done()) {
            assertTrue("timed out", clock < end)
            Thread.sleep(50)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
    }

    private fun code() = server.pairings().single()["code"].toString().trim('"')

    @Test
    fun unpairThisScreenGoesBackToANewPairingCode() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        run { server.pairings().isNotEmpty() }
        server.confirm(code(), "Lobby")
        run { !screen.shows("Pair this screen") }

        activity.setDiagnosticsVisible(true)
        ActivityAction(activity, 3).invoke()
        assertFalse(activity.controlsVisible())
        assertNull(Session(CredentialStore(app), app.apiClient).credentials)
        run { server.pairings().isNotEmpty() }
        val again = code()
        run { screen.shows(again.take(3) + "-" + again.drop(3)) }

        screen.pause().stop().destroy()
    }

    @Test
    fun settingsPausesTheKioskTenMinutesTheOtherSettingsButtonsOpenTheirScreensCloseHidesThePanel() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        val before = System.currentTimeMillis()
        ActivityAction(activity, 8).invoke()
        val pausedUntil = app.getSharedPreferences("kiosk", 0).getLong("paused_until", 0L)
        assertTrue(pausedUntil - before in 600_000..610_000)
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // "Allow return to front" asks for the overlay permission, "Set as home app" opens the HOME settings.
        ActivityAction(activity, 1).invoke()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        ActivityAction(activity, 2).invoke()
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity.action)

        activity.setDiagnosticsVisible(true)
        ActivityAction(activity, 7).invoke()
        assertFalse(activity.controlsVisible())
        screen.pause().stop().destroy()
    }

    @Test
    fun thePinPadsBackspaceTakesTheLastDigitCancelClosesIt() {
        val manifest = JsonFormat.format.decodeFromString(ManifestSerializer.INSTANCE,
            """{"version":"v1","screen":{"id":"s","settings":{"diagnostics_pin":"1234"}}}""") as Manifest
        app.syncManager().state.value = SyncState(manifest, 62)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        repeat(5) { activity.registerTap() }
        "12".forEach(activity::pinDigit)
        // The pad's backspace is built over the PIN typed so far, as the screen builds it.
        G3.q_2(activity, 1, activity.pinPrompt.value).invoke()
        assertEquals("1", activity.pinPrompt.value)
        ActivityAction(activity, 5).invoke()
        assertNull(activity.pinPrompt.value)
        assertFalse(activity.controlsVisible())
        screen.pause().stop().destroy()
    }

    @Test
    fun theServiceBringsThePlayerBackToFrontUnlessTheKioskIsPaused() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = Robolectric.buildService(PlayerService::class.java).get()
        shadowOf(app).clearNextStartedActivities()
        runBlocking { PlayerService.startPlayer(service) }
        assertNull(shadowOf(app).nextStartedActivity)

        screen.pause()
        runBlocking { PlayerService.startPlayer(service) }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        app.getSharedPreferences("kiosk", 0).edit().putLong("paused_until", System.currentTimeMillis() + 60_000).commit()
        runBlocking { PlayerService.startPlayer(service) }
        assertNull(shadowOf(app).nextStartedActivity)
        screen.stop().destroy()
    }

    @Test
    fun aCrashIsRecordedAndTheRelaunchBacksOffWithTheRecentCrashes() {
        val now = System.currentTimeMillis()
        // Two crashes a minute ago, one long ago: this is the third recent one.
        app.getSharedPreferences("app", 0).edit().putString("crashes", "${now - 3_600_000},${now - 60_000},${now - 50_000}").commit()
        val exit = NoExit()
        System.setSecurityManager(exit)
        try {
            crashHandler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(10, exit.status)
        assertEquals(3, app.recentCrashes().size)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime - now in 30_000..35_000)
        assertEquals(MainActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun brightnessAndDisplayOffFromTheControlsReachTheWindow() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val window = screen.get().window
        app.controlsStore.value.update { ControlsState(it.stopped, it.stopMode, it.stopMessage, false, 50) }
        run { window.attributes.screenBrightness == 0.5f }
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)

        app.controlsStore.value.update { ControlsState(it.stopped, it.stopMode, it.stopMessage, true, 50) }
        run { window.attributes.screenBrightness == 0f }
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
        screen.pause().stop().destroy()
    }

    @Test
    fun asDeviceOwnerThePoliciesAreAppliedUntilReleaseDeviceUndoesThem() {
        val dpm = app.getSystemService(DevicePolicyManager::class.java)!!
        val admin = ComponentName(app, VeyliAdminReceiver::class.java)
        shadowOf(dpm).setDeviceOwner(admin)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(app.getDeviceOwnerPolicy().policiesApplied)
        assertEquals(listOf(app.packageName), dpm.getLockTaskPackages(admin).toList())
        assertTrue(dpm.isUninstallBlocked(admin, app.packageName))
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, app.getSystemService(ActivityManager::class.java)!!.lockTaskModeState)

        // "Release device" undoes it (Robolectric keeps the owner set on clearDeviceOwnerApp).
        screen.get().setDiagnosticsVisible(true)
        ActivityAction(screen.get(), 6).invoke()
        assertFalse(dpm.isUninstallBlocked(admin, app.packageName))
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, app.getSystemService(ActivityManager::class.java)!!.lockTaskModeState)
        assertFalse(screen.get().controlsVisible())
        screen.pause().stop().destroy()
    }

    /** Blocks System.exit in the test JVM and notes the status asked for. */
    private class NoExit : SecurityManager() {
        var status: Int? = null
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit($status) blocked in the test")
        }
    }
}
