package app.service

class ServiceRestartTask(
    private val controller: DownloadConfig,
) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's restart call returns.
        controller.restart()
    }
}
