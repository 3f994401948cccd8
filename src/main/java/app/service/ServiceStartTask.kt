/*
 * Wraps the controller's start call as a suspending, invokable task.
 */
package app.service

import cloud.veyli.player.service.BackgroundJobs

class ServiceStartTask(private val controller: BackgroundJobs) {
    suspend operator fun invoke() {
        controller.start()
    }
}
