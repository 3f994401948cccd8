/*
 * Binds one zone's playback arguments so that PlaybackSyncLoop can launch one job for each zone
 * with a playlist.
 */
package app.display

import sync.Manifest

/** Plays one zone of [program] through [engine]. */
internal class MediaFetchJob(
    private val engine: PlaybackController,
    private val manifest: Manifest,
    private val program: ScheduleSnapshot,
    private val zone: Zone,
    private val playlistId: String,
) {
    /**
     * Throws ClassCastException unless the snapshot is Resolved.
     */
    suspend fun invoke() =
        engine.playZone(manifest, program as Resolved, zone, playlistId)
}
