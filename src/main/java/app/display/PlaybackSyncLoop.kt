package app.display

import android.util.Log
import app.logging.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sync.Manifest

/** Launches one playback job per zone item, then re-resolves the program at every boundary
 *  and cancels [scope]'s context once the result differs from [program]. */
internal class PlaybackSyncLoop(
    private val program: ScheduleSnapshot,
    private val engine: PlaybackController,
    private val manifest: Manifest,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val zones = (program as Resolved).zones as List<Zone>
        for (zone in zones) {
            // Zones without a playlist get no playback job.
            val playlistId = zone.playlistId ?: continue
            // The jobs are children of scope, so cancelling its context below stops them all.
            scope.launch {
                MediaFetchJob(engine, manifest, program, zone, playlistId).invoke()
            }
        }

        // The first check waits until the next boundary that engine.delayMillis reports.
        delay(engine.delayMillis(manifest))

        while (true) {
            val now = engine.clock()
            val newProgram = ContentResolver.resolveScreenContent(
                manifest,
                now,
                engine.mediaTypes,
                engine.maxVideoZones,
                engine::fileFor,
            )
            // Comparison uses equals, so an equal but newly built schedule keeps playback running.
            if (newProgram != program) {
                Log.i("Playback", "program changes at boundary")
                LoggerHolder.writer?.let {
                    it.write('I', "Playback", "program changes at boundary", null)
                }
                // This cancels the whole scope, including the caller's own coroutine if it belongs
                // to scope, so the caller has to rebuild the loop for the new program.
                scope.coroutineContext.cancel()
                return
            }
            delay(engine.delayMillis(manifest))
        }
    }
}
