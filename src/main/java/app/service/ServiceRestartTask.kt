/*
 * Wraps the controller's restart call as a suspending, invokable task.
 */
package app.service

import cloud.veyli.player.service.BackgroundJobs

class ServiceRestartTask(
    private val controller: BackgroundJobs,
) {
    suspend operator fun invoke() {
        controller.restart()
    }
}
