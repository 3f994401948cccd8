package app.display

import sync.Manifest

/** Plays one zone item's media through [engine]. */
internal class MediaFetchJob(
    private val engine: PlaybackController,
    private val clock: Manifest,
    private val program: ScheduleSnapshot,
    private val item: SlideItem,
    private val mediaId: String,
) {
    /**
     * This cast fails at runtime unless the program is a ScheduleSnapshot.
     */
    suspend fun invoke() =
        engine.playZone(clock, program as Resolved, item, mediaId)
}
