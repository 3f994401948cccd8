package app.service

import cloud.veyli.player.VeyliApp

class FlowCollectTask(private val app: VeyliApp) {
    suspend operator fun invoke() {
        val source = app.container().manifests
        val filtered = t3.v_2.d(FlowCollectWrapper(source, 0))
        // Collection suspends this task for as long as the filtered flow keeps emitting.
        filtered.collect(MediaItem2(0, app))
    }
}
