package app.pop

import java.io.File
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.net.ApiClient
import player.net.CredentialStore
import player.net.Credentials
import player.net.PairingTest
import player.net.PlayEvent
import player.net.Session
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ProofOfPlayTest {
    private val server = StandInServer().start()
    private val http = OkHttpClient()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun queuedEventsReachTheServerAndLeaveTheQueueAfterOneRefresh() = runBlocking {
        val paired = PairingTest.pair(server, ApiClient(http, server.apiBase))
        // A token that reads as fresh for an hour but that the server refuses: the upload gets a 401.
        val exp = Instant.now().epochSecond + 3600
        // The payload is URL-safe Base64 without padding, as token segments are written, and sets
        // only exp.
        val refused = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"exp":$exp}""".toByteArray()) + ".x"
        val store = CredentialStore(app)
        store.saveCredentials(Credentials(paired.screenId, refused, paired.refreshToken, paired.apiBase, paired.wsUrl, ""))
        val session = Session(store) { ApiClient(http, it) }

        val queue = EventQueue(File(app.filesDir, "pop/queue.jsonl")) { Instant.now() }
        repeat(3) { queue.add(PlayEvent("ev$it", "m1", null, null, null, null, Instant.now().toString(), 8000L, true)) }
        // A line that is not an event: it still counts as an entry on reopening, and the upload
        // must drop it rather than stop.
        File(app.filesDir, "pop/queue.jsonl").appendText("not an event\n")
        // Reopened, so the queue is read from the file, appended line included.
        val reopened = EventQueue(File(app.filesDir, "pop/queue.jsonl")) { Instant.now() }
        assertEquals(4, reopened.snapshot().size)

        // One flush gets the 401, refreshes once, then resends with the new token.
        ProofOfPlayUploader(reopened, session) { ApiClient(http, it) }.flush()

        assertEquals(listOf("ev0", "ev1", "ev2"), server.playEvents().map { it.str("event_id") })
        assertTrue(reopened.snapshot().isEmpty())
        // Emptied in place: the file stays, with no lines left.
        assertEquals("", File(app.filesDir, "pop/queue.jsonl").readText())
        assertNotEquals(refused, session.credentials!!.accessToken)

        // A queue whose head does not decode at all is emptied too, so later events are not stuck behind it.
        File(app.filesDir, "pop/queue.jsonl").writeText("not an event\n")
        val undecodable = EventQueue(File(app.filesDir, "pop/queue.jsonl")) { Instant.now() }
        ProofOfPlayUploader(undecodable, session) { ApiClient(http, it) }.flush()
        assertTrue(undecodable.snapshot().isEmpty())
    }
}
