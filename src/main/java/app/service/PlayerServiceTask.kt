package app.service

import cloud.veyli.player.service.PlayerService

class PlayerServiceTask(
    private val service: PlayerService,
) {
    suspend operator fun invoke() {
        // Suspends this task until the service's watchPlayer call returns.
        service.watchPlayer()
    }
}
