/*
 * Starts a coroutine in the activity's lifecycle scope that waits until the identity's untilMs
 * time and then calls onExpired; cancelling the returned Job skips the callback.
 */
package app.kiosk

import androidx.lifecycle.lifecycleScope
import cloud.veyli.player.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MainActivity.startIdentifyTimer(identity: Identify, onExpired: () -> Unit):
        Job = lifecycleScope.launch {
    val remaining = identity.untilMs - System.currentTimeMillis()
    // A deadline already past gives a zero delay, so onExpired runs at once.
    delay(if (remaining < 0) 0L else remaining)
    onExpired()
}
