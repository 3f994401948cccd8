package app.service

import cloud.veyli.player.service.DownloadConfig

class ServiceStopTask(private val controller: DownloadConfig) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's stop call returns.
        controller.stop()
    }
}
