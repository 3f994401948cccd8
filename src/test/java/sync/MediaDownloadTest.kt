package sync

import app.service.DownloadConfig
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** One media file fetched from the server's stand-in into the content cache. */
@RunWith(RobolectricTestRunner::class)
class MediaDownloadTest {

    private val server = StandInServer().start()
    private val folder = Files.createTempDirectory("media").toFile()
    /**
     * A fixed seed keeps the 200,000 bytes, and so the sha, the same on every run.
     */
    private val bytes = Random(7).nextBytes(200_000)
    /**
     * Lowercase hex of the SHA-256. It names the URL, the cached file and the .part file.
     */
    private val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    private val cache = ContentCache(Files.createTempDirectory("cache").toFile())
    private val downloader = DownloadConfig(OkHttpClient(), cache)

    init {
        File(folder, "clip.mp4").writeBytes(bytes)
        server.publishContent("""{"screen":{"id":"s"},"media":[{"id":"m1","type":"video","file":"clip.mp4"}]}""", folder)
    }

    @After
    fun stop() = server.stop()

    /**
     * The URL always names the real content, so passing another sha256 changes only what the
     * download is checked against.
     */
    private fun media(sha256: String) = ManifestMedia("m1", "${server.apiBase}/media/$sha", sha256, bytes.size.toLong())

    @Test
    fun resumesFromThePartialFileWithRange() {
        // A 150,000-byte prefix under the partial name leaves 50,000 bytes to fetch.
        File(cache.partialDir, "$sha.part").writeBytes(bytes.copyOf(150_000))
        val progress = mutableListOf<Long>()

        val file = runBlocking { downloader.download(media(sha)) { progress += it } }

        assertEquals(cache.fileFor(sha), file)
        assertArrayEquals(bytes, file.readBytes())
        // Only the missing tail came over the wire: the first report already counts the kept prefix.
        assertTrue(progress.first() > 150_000)
        assertEquals(200_000L, progress.last())
        assertFalse(File(cache.partialDir, "$sha.part").exists())
    }

    @Test
    fun refusesAWrongSha256AndReportsA404() {
        val wrong = "0".repeat(64)
        try {
            runBlocking { downloader.download(media(wrong)) }
            fail("a wrong checksum must be refused")
        } catch (e: DownloadException) {
            assertEquals("checksum mismatch for m1", e.message)
        }
        // A refused download leaves neither the final file nor a partial file behind.
        assertFalse(cache.fileFor(wrong).exists())
        assertFalse(File(cache.partialDir, "$wrong.part").exists())

        val missing = ManifestMedia("m2", "${server.apiBase}/media/$wrong", wrong, 10)
        try {
            runBlocking { downloader.download(missing) }
            fail("a 404 must be reported")
        } catch (e: MediaNotFoundException) {
            assertEquals("media m2 not found (HTTP 404)", e.message)
        }
    }
}
