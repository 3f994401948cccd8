package app.retry

/**
 * Retry delays that double from baseMs up to maxMs; `attempt` counts the delays handed out since the last reset.
 */
class Backoff(private val baseMs: Long = 1_000L, private val maxMs: Long = 60_000L) {
    var attempt = 0

    fun nextDelay(): Long {
        // The shift is capped at 20 against overflow. The defaults give 1s, 2s, 4s and so on, then
        // 60s from attempt 6.
        val delay = (baseMs shl attempt.coerceAtMost(20)).coerceAtMost(maxMs)
        attempt++
        return delay
    }
}
