/*
 * Runs the flush loop of the popUploader held by the controller's app.
 */
package app.service

import cloud.veyli.player.VeyliApp
import cloud.veyli.player.service.BackgroundJobs

class PopFlushTask(
    private val controller: BackgroundJobs,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if controller.app is not a VeyliApp.
        val uploader = (controller.app as VeyliApp).popUploader
        uploader.value.flushLoop()
    }
}
