/*
 * Wraps the controller's stop call as a suspending, invokable task.
 */
package app.service

import cloud.veyli.player.service.BackgroundJobs

class ServiceStopTask(private val controller: BackgroundJobs) {
    suspend operator fun invoke() {
        controller.stop()
    }
}
