package app.logging

import java.io.File
import java.io.RandomAccessFile
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileLogWriterTest {
    private val dir = File(RuntimeEnvironment.getApplication().filesDir, "logs")
    /**
     * Log files are named by the UTC date, so near midnight a local date would name the wrong
     * file.
     */
    private val today = LocalDate.now(ZoneOffset.UTC)

    private fun logFile(daysAgo: Long, bytes: Long) = File(dir, "veyli-${today.minusDays(daysAgo)}.log").also {
        // setLength grows the file to the given size without writing its bytes.
        RandomAccessFile(it, "rw").use { f -> f.setLength(bytes) }
    }

    @Test
    fun linesGoToTodaysFileAndOldOrOversizedFilesAreDropped() {
        val log = FileLogWriter(dir)
        log.write('W', "Test", "disk almost full", IllegalStateException("boom"))
        val todays = File(dir, "veyli-$today.log")
        val text = todays.readText()
        // (?s) lets the final .* run across the lines of the stack trace.
        assertTrue(text, text.matches(Regex("""(?s)\d{4}-\d\d-\d\dT[\d:.]+Z W Test: disk almost full\njava.lang.IllegalStateException: boom\n.*""")))

        val expired = logFile(8, 10)
        val undated = File(dir, "veyli-notes.log").apply { writeText("x") }
        // 12 shl 20 = 12,582,912 bytes (12 MiB); this file six days old must go while the 9 MiB
        // one from yesterday stays.
        val oldest = logFile(6, 12L shl 20)
        val kept = logFile(1, 9L shl 20)
        log.prune()

        assertEquals(listOf(kept, todays), log.listLogFiles())
        assertTrue(!expired.exists() && !undated.exists() && !oldest.exists())
    }
}
