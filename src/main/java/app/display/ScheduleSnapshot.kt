package app.display

import sync.ContentRef

/** What the screen should show now, as ContentResolver decides it: a program, or nothing and why. */
sealed class ScheduleSnapshot

/** Nothing to play now; [reason] says why. */
data class NothingToPlay(@JvmField val reason: String) : ScheduleSnapshot()

/**
 * The program to play: the schedule that chose it ("default" for the screen's default content),
 * the playlist or layout, the layout's background (null for a playlist) and its zones in order.
 */
data class Resolved(
    @JvmField val scheduleId: String,
    @JvmField val program: ContentRef,
    @JvmField val backgroundColor: String?,
    @JvmField val zones: List<Zone>,
) : ScheduleSnapshot()

/**
 * One zone of a program, in percent of the screen, with the playlist it plays; [allowVideo] marks
 * the zones that may play video.
 */
data class Zone(
    @JvmField val id: String,
    @JvmField val x: Double,
    @JvmField val y: Double,
    @JvmField val w: Double,
    @JvmField val h: Double,
    @JvmField val z: Int,
    @JvmField val playlistId: String?,
    @JvmField val background: String?,
    @JvmField val allowVideo: Boolean,
)
