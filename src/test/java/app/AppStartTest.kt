package app

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.display.Playing
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import cloud.veyli.player.service.PlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import player.net.JsonFormat
import player.net.PlayEvent
import sync.Manifest
import sync.ManifestSerializer
import sync.SyncState
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import player.net.CredentialStore
import player.net.Session
import server.StandInServer
import java.io.File
import java.time.Duration
import java.time.Instant

/** The app as it starts: a pairing code from the server, paired once it is confirmed, the content on screen, still paired when started again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VeyliApp::class, qualifiers = "w1280dp-h720dp-land-mdpi")
class AppStartTest {
    /**
     * A one-second poll interval keeps the waits below to a few seconds.
     */
    private val server = StandInServer().apply { pollIntervalS = 1 }.start()

    @After
    fun stop() = server.stop()

    /**
     * A view and all its descendants, depth first, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun ActivityController<MainActivity>.shows(text: String) = texts(get().window.decorView).any { text in it }

    /** Runs the main looper in real time for [ms], or until [done] holds (failing after 30 s). */
    private fun run(ms: Long = 30_000, done: () -> Boolean = { false }) {
        var clock = System.currentTimeMillis()
        val end = clock + ms
        while (!done()) {
            // Only a default-length run fails on timeout; a shorter run just returns when its time
            // is up, as run(2_000) relies on.
            if (clock > end) {
                assertTrue("timed out", ms < 30_000)
                return
            }
            Thread.sleep(50)
            // The main looper's clock follows the real one.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
    }

    @Test
    fun pairsOnceTheCodeIsConfirmedShowsTheContentAndStaysPaired() {
        val app = RuntimeEnvironment.getApplication() as VeyliApp
        // The crash handler the app installs would end the test JVM on a stray exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Set before any activity is built, so the app talks to this server.
        System.setProperty("player.api_base", server.apiBase)
        val folder = File(app.cacheDir, "content").apply { mkdirs() }
        // An 8x8 PNG, under the name a.png that the manifest's media gives.
        File(folder, "a.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.publishContent(
            """{"version":"v1","screen":{"id":"s","timezone":"UTC","default_content":{"type":"playlist","id":"p1"}},
            "schedules":[],"layouts":[],"playlists":[{"id":"p1","items":[{"id":"i1","media_id":"a1","duration_s":60}]}],
            "media":[{"id":"a1","type":"image","file":"a.png"}]}""",
            folder,
        )

        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        run { server.pairings().isNotEmpty() }
        // The code comes back as a quoted JSON string, so the quotes are trimmed.
        val code = server.pairings().single()["code"].toString().trim('"')
        // The screen shows the code split after three characters, e.g. ABC123 as ABC-123.
        run { first.shows(code.take(3) + "-" + code.drop(3)) }
        assertTrue(first.shows("Pair this screen"))
        // The QR code is laid out on the screen, at its 260 dp.
        val qr = views(first.get().window.decorView).filterIsInstance<ImageView>().single()
        val at = IntArray(2).also { qr.getLocationOnScreen(it) }
        // At mdpi, 260 dp is 260 px; the screen is 1280x720 by the qualifiers.
        assertEquals(listOf(260, 260), listOf(qr.width, qr.height))
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + qr.width <= 1280 && at[1] + qr.height <= 720)

        val screenId = server.confirm(code, "Lobby")
        // Done once playback is in Playing and the pairing text has gone.
        run { app.playbackController.value.stateView.value is Playing && !first.shows("Pair this screen") }
        assertEquals(screenId, Session(CredentialStore(app), app.apiClient).credentials?.screenId)
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A fixed 2 s run, because the check is that the pairing screen does not come back.
        run(2_000)
        assertFalse(again.shows("Pair this screen"))
        // The second start asked for no new pairing.
        assertTrue(server.pairings().isEmpty())
        again.pause().stop().destroy()
    }

    @Test
    fun theStartedServiceUploadsTheQueuedPlayEventsOncePaired() {
        val app = RuntimeEnvironment.getApplication() as VeyliApp
        Thread.setDefaultUncaughtExceptionHandler(null)
        System.setProperty("player.api_base", server.apiBase)
        // With 500 lines queued the upload loop waits 10 s, not 5 min.
        repeat(500) { app.eventQueue.value.add(PlayEvent("ev$it", "m1", null, null, null, null, Instant.now().toString(), 8000L, true)) }
        val service = Robolectric.buildService(PlayerService::class.java).create()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        run { server.pairings().isNotEmpty() }
        server.confirm(server.pairings().single()["code"].toString().trim('"'), "Lobby")

        // All 500 events reach the server first, then the local queue empties.
        run { server.playEvents().size == 500 }
        run { app.eventQueue.value.snapshot().isEmpty() }
        screen.pause().stop().destroy()
        service.destroy()
    }

    @Test
    fun theStartedServiceDropsTheHtmlPackagesTheManifestNoLongerNames() {
        val app = RuntimeEnvironment.getApplication() as VeyliApp
        val root = app.html5Cache.value.root
        File(root, "ab12").mkdirs()
        File(root, "cd34").mkdirs()
        // The manifest names AB12 in upper case; the ab12 folder must still count as named, and
        // only cd34 is dropped.
        val manifest = JsonFormat.format.decodeFromString(ManifestSerializer.INSTANCE,
            """{"version":"v1","screen":{"id":"s"},"media":[{"id":"m","type":"html","sha256":"AB12"}]}""") as Manifest
        // Setting the state directly hands the service a manifest with no network sync.
        app.syncManager().state.value = SyncState(manifest, 62)
        val service = Robolectric.buildService(PlayerService::class.java).create()
        run { !File(root, "cd34").exists() }
        assertTrue(File(root, "ab12").isDirectory)
        service.destroy()
    }
}
