package app.display

import sync.Manifest

/** Plays one zone item's media through [engine]. */
class MediaFetchJob(
    private val engine: PlaybackController,
    private val clock: Manifest,
    private val program: ProgramSchedule,
    private val item: SlideItem,
    private val mediaId: String,
) {
    /**
     * This cast fails at runtime unless the program is a ScheduleSnapshot.
     */
    suspend fun invoke() =
        engine.playZone(clock, program as ScheduleSnapshot, item, mediaId)
}
