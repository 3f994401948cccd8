/*
 * Feeds the sync manager's state flow, with consecutive repeats removed, into an ActionDispatcher.
 */
package app.service

import cloud.veyli.player.VeyliApp
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowCollectTask(private val app: VeyliApp) {
    suspend operator fun invoke() {
        val source = app.syncManager().stateFlow
        // Only values unequal to the previous one pass, so repeated states never reach the
        // dispatcher.
        val filtered = FlowCollectWrapper(source, 0).distinctUntilChanged()
        filtered.collect(ActionDispatcher(0, app))
    }
}
