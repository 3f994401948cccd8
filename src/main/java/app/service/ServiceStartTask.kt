package app.service

import cloud.veyli.player.service.DownloadConfig

class ServiceStartTask(private val controller: DownloadConfig) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's start call returns.
        controller.start()
    }
}
