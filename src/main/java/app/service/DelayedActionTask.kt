/*
 * Waits three seconds, then has KioskController check the player in front.
 */
package app.service

import app.kiosk.KioskController
import cloud.veyli.player.service.PlayerService
import kotlinx.coroutines.delay

class DelayedActionTask(
    private val service: PlayerService,
    private val reason: String?,
) {
    suspend operator fun invoke() {
        // A cancellable pause: cancelling the coroutine here skips the check entirely.
        delay(3_000)
        KioskController.checkPlayerInFront(service, reason)
    }
}
