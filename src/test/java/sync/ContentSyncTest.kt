package sync

import android.os.Looper
import androidx.activity.ComponentActivity
import app.service.DownloadConfig
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.net.ApiClient
import player.net.CredentialStore
import player.net.JsonFormat
import player.net.PairingTest
import player.net.Session
import server.StandInServer

/** Content sync from the server's stand-in into the cache, as a paired screen runs it. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {

    private val server = StandInServer().start()
    private val http = OkHttpClient()
    private val api = { base: String -> ApiClient(http, base) }
    private val files = RuntimeEnvironment.getApplication().filesDir
    private val cache = ContentCache(File(files, "media"))
    private val manifestFile = File(files, "manifest.json")
    private val folder = Files.createTempDirectory("content").toFile()
    /**
     * Seeded, so the bytes are the same on every run: 90,000 here and 300,000 for the video.
     */
    private val image = Random(1).nextBytes(90_000).also { File(folder, "a.png").writeBytes(it) }
    private val video = Random(2).nextBytes(300_000).also { File(folder, "b.mp4").writeBytes(it) }
    private val session: Session

    /**
     * Paired at construction, so each test gets a fresh screen and stored credentials.
     */
    init {
        val store = CredentialStore(RuntimeEnvironment.getApplication())
        store.saveCredentials(PairingTest.pair(server, api(server.apiBase)))
        session = Session(store, api)
    }

    @After
    fun stop() = server.stop()

    /**
     * A new manager on the same cache and manifest file acts like a restart.
     */
    private fun manager() = SyncManager(session, api, DownloadConfig(http, cache), cache, manifestFile)

    /**
     * Media entries name files in folder; the stored manifest then has a sha256 for each, which
     * sha reads back.
     */
    private fun publish(vararg media: String) = server.publishContent(
        """{"screen":{"id":"s","timezone":"UTC"},"playlists":[{"id":"p","items":[{"id":"i","media_id":"m1"}]}],
            "media":[${media.joinToString()}]}""", folder)

    private val both = arrayOf("""{"id":"m1","type":"image","file":"a.png"}""", """{"id":"m2","type":"video","file":"b.mp4"}""")

    /**
     * Reads the manifest the sync stored, since the cache is keyed by sha256.
     */
    private fun sha(media: String) = manifestFile.readText().let { text ->
        JsonFormat.format.decodeFromString(Manifest.serializer(), text).media.first { it.id == media }.sha256!!
    }

    /** Runs the main looper (where the lifecycle scope runs the sync), its clock along, until [done] or 10 s. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idles in 10 ms steps with real sleeps, so work on other threads can finish and post
            // back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPublishedManifestAndItsMediaEndUpInTheCache() {
        val version = publish(*both)
        val sync = manager()
        val states = mutableListOf<SyncState>()
        // Unconfined runs the collector at each emission, so intermediate states are recorded as
        // they come.
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { sync.stateFlow.collect { states += it } }

        // start needs a lifecycle owner; setup takes the activity to resumed.
        sync.start(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        awaitMain { sync.stateFlow.value.manifest != null }
        // Stopped first, so states no longer changes while it is checked.
        watcher.cancel()

        assertEquals(version, sync.stateFlow.value.manifest!!.version)
        assertArrayEquals(image, cache.fileFor(sha("m1")).readBytes())
        assertArrayEquals(video, cache.fileFor(sha("m2")).readBytes())
        // Progress first (2 files to fetch), then the adopted manifest with nothing pending.
        assertTrue(states.any { it.downloading && it.filesTotal == 2 && it.manifest == null })
        assertEquals(SyncState(sync.stateFlow.value.manifest, 0), states.last())

        // A heartbeat names a newer version: it is fetched within the window.
        val next = publish(both[0])
        sync.onServerVersion(next, 100)
        awaitMain { sync.stateFlow.value.manifest!!.version == next }
        assertEquals(listOf("m1"), sync.stateFlow.value.manifest!!.media.map { it.id })
    }

    @Test
    fun aStoredManifestIsReadAtStartAndA304LeavesAllAsIs() = runBlocking {
        val version = publish(*both)
        manager().syncManifest(false)
        // Dated back to 1,000,000 ms, so any rewrite or touch would show.
        val cached = cache.fileFor(sha("m1")).also { it.setLastModified(1_000_000L) }
        manifestFile.setLastModified(1_000_000L)

        val restarted = manager()
        // Read from the stored manifest at construction, before any request.
        val stored = restarted.stateFlow.value
        assertEquals(version, stored.manifest!!.version)

        restarted.syncManifest(false)
        // Same object: the 304 did not even publish an equal state.
        assertSame(stored, restarted.stateFlow.value)
        assertEquals(1_000_000L, manifestFile.lastModified())
        assertEquals(1_000_000L, cached.lastModified())
    }

    @Test
    fun aFileMissingOnTheServerIsSkippedAndReported() = runBlocking {
        // 64 hex characters, the form of a SHA-256 digest, for a file the server lacks.
        val gone = "ab".repeat(32)
        publish(both[0], """{"id":"m9","type":"video","url":"${server.apiBase}/media/$gone","sha256":"$gone","size_bytes":10}""")
        val sync = manager()

        sync.syncManifest(false)

        val state = sync.stateFlow.value
        // m9 stays in the manifest although its file could not be fetched.
        assertEquals(listOf("m1", "m9"), state.manifest!!.media.map { it.id })
        assertArrayEquals(image, cache.fileFor(sha("m1")).readBytes())
        assertTrue(!cache.fileFor(gone).exists())
        assertEquals("1 file(s) unavailable: m9", state.problem)
        // The manifest was adopted despite the missing file, so nothing waits.
        assertNull(state.pendingVersion)
    }
}
