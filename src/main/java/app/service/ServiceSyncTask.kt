package app.service

class ServiceSyncTask(
    private val controller: DownloadConfig,
) {
    suspend operator fun invoke() {
        // Suspends this task until the controller's sync call returns.
        controller.sync()
    }
}
