package app.display

import app.device.ControlsState
import app.service.FlowCollectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.net.PlayEvent
import sync.ContentCache
import sync.Manifest
import sync.SyncState
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

/** The controller as the app builds it: manifests from the sync state, the controls, events to a queue. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled
     * after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val events = CopyOnWriteArrayList<PlayEvent>()
    /**
     * The first field false lets playback run; true stops it, as theControlsStop… shows.
     */
    private val controls = MutableStateFlow(ControlsState(false, "logo", null, false, null))

    @After
    fun stop() = scope.cancel()

    @Suppress("UNCHECKED_CAST")
    private fun start(manifest: Manifest?, scope: CoroutineScope = this.scope, clock: () -> Instant = Instant::now): PlaybackController {
        val cache = ContentCache(tmp.newFolder("media"))
        // The file names are the sha256 values of media a1 and a2 in the manifest; the widgets
        // need no file.
        cache.fileFor("aa01").writeText("a1")
        cache.fileFor("aa02").writeText("a2")
        val sync = MutableStateFlow(SyncState(manifest, false, null, 0, 0, null))
        val manifests = FlowCollectWrapper(sync, 1) as Flow<Manifest?>
        // The clock is a parameter so runTest can drive the controller on virtual time.
        return PlaybackController(manifests, cache, ContentResolver.mediaTypes, 1, controls, { events += it }, clock)
            .also { it.start(scope) }
    }

    /**
     * The 10 s cap makes a state that never comes fail the test instead of hanging it.
     */
    private fun PlaybackController.until(test: (PlayerState) -> Boolean) =
        runBlocking { withTimeout(10_000) { stateView.first(test) } }

    /**
     * Null when not Playing or when the zone has no current slide.
     */
    private fun PlayerState.shows(zone: String) = (this as? Playing)?.frames?.get(zone)?.current?.media?.id

    @Test
    fun eachZonePlaysItsPlaylistAndMovesOnWhenASlideEnds() {
        val c = start(manifest(schedule("s1", LAYOUT), DEFAULT))
        val first = c.until { it.shows("z1") == "a1" && it.shows("z2") == "w1" } as Playing
        // The manifest lists z2 first; the program puts z1 (no z) before z2 (z 1).
        assertEquals(listOf("z1", "z2"), first.program.zones.map { it.id })
        assertEquals("a2", first.frames["z1"]!!.next!!.media.id)
        assertEquals("w2", first.frames["z2"]!!.next!!.media.id)

        // z1's slides end after their 1.2 s; z2's widget ends when its end signal comes.
        c.until { it.shows("z1") == "a2" }
        // False is the "failed" flag: the widget ended normally. Its 600 s would not run out
        // during the test.
        c.active["z2"]!!.trySend(first.frames["z2"]!!.current!!.key to false)
        c.until { it.shows("z2") == "w2" }

        // associateBy keeps the last event for each media id.
        val played = events.associateBy { it.mediaId }
        assertTrue(played.keys.containsAll(listOf("a1", "w1")))
        for ((media, zone) in listOf("a1" to "z1", "w1" to "z2")) {
            val e = played.getValue(media)
            assertEquals(listOf("layout", "L1", "s1", zone, true), listOf(e.sourceType, e.sourceId, e.scheduleId, e.zoneId, e.completed))
        }
    }

    @Test
    fun aSlideLongerThanAMinutePlaysOnWhileTheProgramStaysTheSame() = runTest {
        // Playlist p2's widgets last 10 minutes each; the next boundary is midnight, 12 hours away.
        val c = start(manifest(schedule("s1", WIDGETS)), backgroundScope) { Instant.parse("2025-03-12T12:00:00Z").plusMillis(testScheduler.currentTime) }
        // Five minutes is well short of w1's 600 s, so no play event is due yet.
        advanceTimeBy(5 * 60_000L)
        assertEquals("w1", c.stateView.value.shows("main"))
        assertTrue(events.isEmpty())
    }

    @Test
    fun withNothingToPlayTheStandbyPageShows() {
        // No schedules and no default content leave nothing to play, so the screen's standby
        // settings apply.
        val c = start(manifest("", settings = """{"standby":{"mode":"message","message":"Back soon"}}"""))
        c.until { it == Standby("message", "Back soon", "nothing assigned to this screen") }
    }

    @Test
    fun theControlsStopPlaybackAndLetItGoOn() {
        controls.value = ControlsState(true, "message", "Closed today", false, null)
        val c = start(manifest(schedule("s1", WIDGETS)))
        c.until { it == Standby("message", "Closed today", "stopped") }

        // Clearing the stop resumes playback with the playlist's first widget.
        controls.value = ControlsState(false, "message", null, false, null)
        c.until { it.shows("main") == "w1" }
    }
}
