package app.pop

import java.io.File
import java.time.Instant
import player.net.JsonFormat
import player.net.PlayEvent

/**
 * Play events waiting for upload, one JSON line each in [file], oldest first. A caller that reads
 * lines and later removes them holds the queue's monitor around each step.
 */
class EventQueue(private val file: File, private val now: () -> Instant) {
    /**
     * Blank lines in the file are dropped on load, so they never count as events.
     */
    private val lines: MutableList<String> =
        if (file.exists()) file.readLines().filter { it.isNotBlank() }.toMutableList() else mutableListOf()

    @Synchronized
    fun add(event: PlayEvent) {
        val line = JsonFormat.format.encodeToString(PlayEvent.serializer(), event)
        file.parentFile?.mkdirs()
        // The file is written before the list, so a failed append leaves the in-memory queue
        // unchanged.
        file.appendText(line + "\n")
        lines.add(line)
    }

    @Synchronized
    fun snapshot(): List<String> = lines.toList()

    /** Drops the [n] oldest lines. */
    @Synchronized
    fun remove(n: Int) {
        if (n <= 0) return
        // An n larger than the queue clears it rather than throwing.
        lines.subList(0, minOf(n, lines.size)).clear()
        file.writeText(lines.joinToString("") { it + "\n" })
    }

    companion object {
        /** Read by the service graph only; the queue never writes it. */
        const val EVICTED_SENTINEL = "evicted"
    }
}
