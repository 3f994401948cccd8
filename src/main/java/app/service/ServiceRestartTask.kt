package app.service

import cloud.veyli.player.service.DownloadConfig

class ServiceRestartTask(
    private val controller: DownloadConfig,
) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's restart call returns.
        controller.restart()
    }
}
