package app.diagnostics

import android.Manifest.permission.ACCESS_FINE_LOCATION
import app.command.Offline
import app.command.HeartbeatSession
import app.command.Online
import app.kiosk.ServiceFactory
import cloud.veyli.player.VeyliApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.net.ApiClient
import player.net.PairingTest
import server.StandInServer

/** The diagnostics rows follow the device's state: pairing, link, kiosk pause, location permission, stored credentials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class)
class DiagnosticsReportTest {
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun rowsFollowTheDevicesState() {
        val app = RuntimeEnvironment.getApplication() as VeyliApp
        // The crash handler the app installs would end the test JVM on a stray exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Set before the first rows are built, so the Server row shows this server's base.
        System.setProperty("player.api_base", server.apiBase)
        // Rows are keyed by label; ok is null where a row only informs and passes no judgement.
        fun rows() = DiagnosticsReport.buildDiagnostics(app).associate { it.label to (it.value to it.ok) }

        val before = rows()
        assertEquals("not paired" to null, before["Screen"])
        assertEquals("pairing" to false, before["Connection"])
        assertEquals("active" to null, before["Kiosk"])
        assertEquals("permission not granted (map uses the IP estimate)" to false, before["Location"])
        assertEquals(server.apiBase to null, before["Server"])

        // Paired as PairingController does it, the live link up over HTTP, the kiosk paused, location allowed.
        val creds = PairingTest.pair(server, ApiClient(app.httpClient.value, server.apiBase))
        app.session().store.saveCredentials(creds)
        app.session().credentials = creds
        // Factory 13 is the server link, the same HeartbeatSession that ServerLinkTest builds by
        // hand.
        val link = ServiceFactory(app, 13)() as HeartbeatSession
        // The report finds the link through the pairing controller's connection.
        app.pairingController.value.connection = link
        // The state is set directly; no connection is made.
        link.stateFlow.value = Online("Lobby", true)
        // A pause ending a minute from now, so the Kiosk row reads "paused".
        app.getSharedPreferences("kiosk", 0).edit().putLong("paused_until", System.currentTimeMillis() + 60_000).commit()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)

        val after = rows()
        assertEquals(creds.screenId to null, after["Screen"])
        assertEquals("online (HTTP fallback)" to true, after["Connection"])
        assertEquals("paused" to null, after["Kiosk"])
        // Permission without a fix yet still counts as ok.
        assertEquals("waiting for a fix" to true, after["Location"])
        // Robolectric has no Android Keystore, so the credentials were stored in the clear.
        assertEquals("unencrypted — Keystore unavailable" to false, after["Credentials"])

        // Only the reason shows in the row; the second field does not.
        link.stateFlow.value = Offline("timeout", 0)
        assertEquals("offline: timeout" to false, rows()["Connection"])
    }
}
