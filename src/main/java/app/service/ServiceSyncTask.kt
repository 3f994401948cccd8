package app.service

import cloud.veyli.player.service.DownloadConfig

class ServiceSyncTask(
    private val controller: DownloadConfig,
) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's sync call returns.
        controller.sync()
    }
}
