package app.display

/** What the screen shows: the standby page or a program being played. */
sealed class PlayerState

/** The standby page: [mode] ("logo", "message" or "black"), its [message], and why it shows. */
data class Standby(
    @JvmField val mode: String,
    @JvmField val message: String?,
    @JvmField val reason: String,
) : PlayerState()

/**
 * A program playing: per zone id the slide it shows now and the one after, and the screen's
 * volume, time zone, orientation and rotation from the manifest.
 */
data class Playing(
    @JvmField val program: Resolved,
    @JvmField val frames: Map<String, ZoneFrame>,
    @JvmField val volume: Int?,
    @JvmField val timezone: String,
    @JvmField val orientation: String,
    @JvmField val rotation: Int?,
) : PlayerState()

/** A zone's slide on screen and the one that follows; both null while it has nothing to play. */
data class ZoneFrame(@JvmField val current: Slide?, @JvmField val next: Slide?)

/** How a slide's showing ended. */
enum class Outcome { Interrupted, Completed, Failed }

/** The slide transition's target while no slide (or a video, drawn by the player) shows. */
object EmptySlide
