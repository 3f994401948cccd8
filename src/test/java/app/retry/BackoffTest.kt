package app.retry

import org.junit.Assert.assertEquals
import org.junit.Test

class BackoffTest {
    @Test
    fun delaysDoubleUpToTheCapAndStartOverAfterAReset() {
        val backoff = Backoff(5_000L, 30_000L)
        assertEquals(listOf(5_000L, 10_000L, 20_000L, 30_000L, 30_000L), List(5) { backoff.nextDelay() })
        backoff.attempt = 0
        assertEquals(5_000L, backoff.nextDelay())
    }

    @Test
    fun aLongRunOfFailuresStaysAtTheCap() {
        val backoff = Backoff(maxMs = 300_000L)
        repeat(100) { backoff.nextDelay() }
        assertEquals(300_000L, backoff.nextDelay())
    }
}
