package app.display

import androidx.compose.runtime.MutableState
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The clock widget's effect: [time] follows the wall clock in [zone], set again at each new second. */
class ClockTicker(
    private val zone: ZoneId,
    private val time: MutableState<ZonedDateTime>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop ends only when the effect's coroutine is cancelled, which delay reports by
        // throwing.
        while (true) {
            val now = ZonedDateTime.now(zone)
            time.value = now
            // This sleeps to the next whole second: at 12:00:05.300 the delay is 700 ms, so ticks
            // stay on second boundaries.
            delay(1_000L - now.nano / 1_000_000)
        }
    }
}
