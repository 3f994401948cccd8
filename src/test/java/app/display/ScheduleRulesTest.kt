package app.display

import org.junit.Assert.assertEquals
import org.junit.Test
import sync.ContentRef
import sync.Manifest
import sync.ManifestSerializer
import java.io.File
import java.time.Instant

/**
 * A manifest of two playlists of images (p1) and widgets (p2), a third playlist (p3), a layout L1 of
 * two zones playing p1 and p2, and the given schedules, default content and screen settings.
 */
internal fun manifest(schedules: String, defaultContent: String? = null, settings: String = "{}"): Manifest =
    player.net.JsonFormat.format.decodeFromString(
        ManifestSerializer.INSTANCE,
        """{"version":"v1","screen":{"id":"scr","timezone":"UTC","settings":$settings
            ${defaultContent?.let { ""","default_content":$it""" } ?: ""}},
        "schedules":[$schedules],
        "playlists":[
          {"id":"p1","items":[{"id":"i1","media_id":"a1","duration_s":1.2},{"id":"i2","media_id":"a2","duration_s":1.2}]},
          {"id":"p2","items":[{"id":"i3","media_id":"w1","duration_s":600},{"id":"i4","media_id":"w2","duration_s":600}]},
          {"id":"p3","items":[{"id":"i5","media_id":"w1"}]}],
        "layouts":[{"id":"L1","background":"#000000","zones":[
          {"id":"z2","x":60,"w":40,"z":1,"playlist_id":"p2"},{"id":"z1","w":60,"playlist_id":"p1"}]}],
        "media":[{"id":"a1","type":"image","sha256":"aa01"},{"id":"a2","type":"image","sha256":"aa02"},
          {"id":"w1","type":"widget","widget_kind":"clock"},{"id":"w2","type":"widget","widget_kind":"text"}]}""",
    ) as Manifest

/**
 * Every day from 00:00 to 00:00: equal start and end cover the whole day, as the priority test
 * playing at 10:00 shows.
 */
internal fun schedule(id: String, content: String, more: String = "") =
    """{"id":"$id","content":$content,"days":[0,1,2,3,4,5,6],"start_time":"00:00","end_time":"00:00"$more}"""

internal const val LAYOUT = """{"type":"layout","id":"L1"}"""
internal const val WIDGETS = """{"type":"playlist","id":"p2"}"""
internal const val DEFAULT = """{"type":"playlist","id":"p3"}"""

/** The rules ContentResolver decides with: what plays at a given instant. */
class ScheduleRulesTest {
    private fun resolve(m: Manifest?, at: String) =
        ContentResolver.resolveScreenContent(m, Instant.parse(at), ContentResolver.mediaTypes, 1) { _: Any? -> File("f") }

    /**
     * Null for any result other than Resolved.
     */
    private fun playing(m: Manifest?, at: String) = (resolve(m, at) as? Resolved)?.scheduleId

    @Test
    fun aScheduleMatchesOnItsDaysInsideItsTimeWindowAndDateRange() {
        // Days count from 0 for Sunday and 1 for Monday, as the weekday and Monday cases below
        // show.
        val weekdays = manifest(
            """{"id":"s1","content":$LAYOUT,"days":[1,2,3,4,5],"start_time":"09:00","end_time":"17:00",
               "start_date":"2025-03-01","end_date":"2025-03-31"}""",
            DEFAULT,
        )
        assertEquals("s1", playing(weekdays, "2025-03-12T10:00:00Z")) // a Wednesday
        // The end date is inclusive.
        assertEquals("s1", playing(weekdays, "2025-03-31T16:59:00Z")) // the last day, the last minute
        assertEquals("default", playing(weekdays, "2025-03-12T17:00:00Z")) // the end is not in the window
        assertEquals("default", playing(weekdays, "2025-03-12T08:59:00Z"))
        assertEquals("default", playing(weekdays, "2025-03-16T10:00:00Z")) // a Sunday
        assertEquals("default", playing(weekdays, "2025-04-02T10:00:00Z")) // after the end date

        // The end comes before the start, so the window runs past midnight.
        val mondayNights = manifest("""{"id":"n","content":$LAYOUT,"days":[1],"start_time":"22:00","end_time":"06:00"}""", DEFAULT)
        assertEquals("n", playing(mondayNights, "2025-03-10T23:00:00Z"))
        // The part after midnight belongs to the day the window started, so a Monday-only schedule
        // still plays on Tuesday morning.
        assertEquals("n", playing(mondayNights, "2025-03-11T05:00:00Z")) // Monday night's tail
        // Tuesday evening starts no window of its own.
        assertEquals("default", playing(mondayNights, "2025-03-11T23:00:00Z"))
    }

    @Test
    fun theHigherPriorityWinsAndAnOverrideWinsOverAll() {
        // "low" has no priority field; 8 beats it.
        val two = schedule("low", LAYOUT) + "," + schedule("high", WIDGETS, ""","priority":8""")
        assertEquals("high", playing(manifest(two), "2025-03-12T10:00:00Z"))

        // Priority 1 is lower than both, yet the override still wins.
        val withOverride = two + "," + schedule("override", DEFAULT, ""","priority":1,"is_override":true""")
        val resolved = resolve(manifest(withOverride), "2025-03-12T10:00:00Z") as Resolved
        assertEquals("override", resolved.scheduleId)
        assertEquals(ContentRef("playlist", "p3"), resolved.program)
    }

    @Test
    fun theDefaultContentPlaysWhenNothingIsScheduled() {
        val resolved = resolve(manifest("", DEFAULT), "2025-03-12T10:00:00Z") as Resolved
        // Default content becomes a single full-screen zone "main" (0, 0, 100 × 100) at z 0.
        assertEquals(Resolved("default", ContentRef("playlist", "p3"), null,
            listOf(Zone("main", 0.0, 0.0, 100.0, 100.0, 0, "p3", null, true))), resolved)

        val nothingPlayable = manifest("", """{"type":"playlist","id":"gone"}""")
        // Default content pointing to a missing playlist gives NothingToPlay rather than an empty
        // program.
        assertEquals(NothingToPlay("default content has nothing playable"), resolve(nothingPlayable, "2025-03-12T10:00:00Z"))
    }
}
