/*
 * Wraps the controller's sync call as a suspending, invokable task.
 */
package app.service

import cloud.veyli.player.service.BackgroundJobs

class ServiceSyncTask(
    private val controller: BackgroundJobs,
) {
    suspend operator fun invoke() {
        controller.sync()
    }
}
