package app.logging

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.SharedPrefsHolder

@RunWith(RobolectricTestRunner::class)
class TrustedClockTest {
    /**
     * Mode 0 is MODE_PRIVATE; a second clock built on this holder sees the same stored values.
     */
    private val holder = SharedPrefsHolder().apply { prefs = RuntimeEnvironment.getApplication().getSharedPreferences("clock", 0) }

    @Test
    fun serverTimeMovesTheClockWhichNeverGoesBack() {
        val clock = TrustedClock(holder)
        val hourAhead = System.currentTimeMillis() + 3_600_000
        clock.onServerTime(hourAhead)
        val ahead = clock.now().toEpochMilli()
        // A minute of slack above the server time, for the time the test itself takes.
        assertTrue(ahead >= hourAhead && ahead < hourAhead + 60_000)

        // A server answer from the past, then a new clock on the same boot: neither reads earlier than the time
        // once trusted (the elapsed clock stands still under Robolectric, so the floor does not move on).
        clock.onServerTime(hourAhead - 86_400_000)
        assertTrue(clock.now().toEpochMilli() >= hourAhead)
        assertTrue(TrustedClock(holder).now().toEpochMilli() >= hourAhead)
    }
}
