package app.display

import app.service.ItemMappingCollector
import json.asJsonObjectOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.logging.AppLog
import player.net.PlayEvent
import scheduler.model.ScheduleSupport
import sync.ContentCache
import sync.Manifest
import sync.ManifestMedia
import sync.ManifestPlaylistItem
import util.Uuids
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * Drives one screen's playback: picks the current program, shows a standby
 * page when nothing is due, and plays each zone's playlist. Publishes the
 * result as [stateView] and reports every item shown for at least a second
 * to [reporter].
 */
internal class PlaybackController(
    private val manifests: Flow<Manifest?>,
    private val cache: ContentCache,
    val mediaTypes: Set<String>,
    val maxVideoZones: Int,
    private val controls: Flow<*>,
    /** Where each finished play is reported; see [PlayEvent]. */
    private val reporter: (PlayEvent) -> Unit,
    /** Source of the current time. */
    val clock: () -> Instant,
) {
    private val startNanos = System.nanoTime()
    private val state = MutableStateFlow<PlayerState>(Standby("logo", null, "starting"))
    val stateView: StateFlow<PlayerState> = state.asStateFlow()

    private var job: Job? = null

    @Volatile
    private var stopped = false

    /** Per zone id: the channel that receives (slide key, failed) end signals. */
    @JvmField val active = ConcurrentHashMap<String, Channel<Pair<String, Boolean>>>()

    /** Per "zone@playlist": the last played item id and the round it was played in. */
    private val positions =
        ConcurrentHashMap<String, Pair<String?, Int>>()

    fun fileFor(media: ManifestMedia): File? {
        val sha = media.sha256 ?: return null
        return cache.fileFor(sha).takeIf { it.isFile }
    }

    /**
     * Starts playback in [scope]: plays the latest of [manifests], or shows the stop page while
     * the [controls] say stopped or display off. Each change of either starts over.
     */
    fun start(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch {
            // The controls as ItemMappingCollector maps them: null, or the page's (mode, message).
            val stops = flow<Any?> { controls.collect(ItemMappingCollector(this, 2)) }
            combine(manifests, stops) { manifest, stop -> manifest to stop as Pair<*, *>? }
                .distinctUntilChanged()
                .collectLatest { (manifest, stop) ->
                    stopped = stop != null
                    if (stop == null) {
                        runPlayback(manifest)
                    } else {
                        AppLog.i("Playback", "stopped: ${stop.first}")
                        state.value = Standby(stop.first as String, stop.second as String?, "stopped")
                    }
                }
        }
    }

    /**
     * Resolves what the screen should show for [manifest], again and again:
     * either plays the current program's zones or shows the standby page
     * until the next schedule boundary.
     */
    suspend fun runPlayback(manifest: Manifest?) {
        while (true) {
            val resolved = ContentResolver.resolveScreenContent(manifest, clock(), mediaTypes, maxVideoZones, ::fileFor)
            if (resolved is Resolved && manifest != null) {
                AppLog.i(
                    "Playback",
                    "program: ${resolved.program.type} ${resolved.program.id} (${resolved.scheduleId}), ${resolved.zones.size} zone(s)",
                )
                val screen = manifest.screen
                state.value = Playing(
                    resolved,
                    emptyMap(),
                    screen.settings?.get("volume")?.jsonPrimitive?.intOrNull,
                    screen.timezone,
                    screen.orientation,
                    screen.settings?.get("rotation")?.jsonPrimitive?.intOrNull
                        ?.takeIf { it in listOf(0, 90, 180, 270) },
                )
                // Waits for all zone coroutines; a boundary where the program changes ends it, and
                // cancelling the children lets the scope return and resolve again.
                coroutineScope {
                    for (zone in resolved.zones) {
                        val playlistId = zone.playlistId ?: continue
                        launch { playZone(manifest, resolved, zone, playlistId) }
                    }
                    // Checked at each boundary, at least once a minute; the same program plays on.
                    do delay(delayMillis(manifest))
                    while (ContentResolver.resolveScreenContent(manifest, clock(), mediaTypes, maxVideoZones, ::fileFor) == resolved)
                    // Cancellation hits playZone mid-slide, which then reports the play as
                    // Interrupted.
                    coroutineContext.cancelChildren()
                }
            } else {
                val reason = (resolved as? NothingToPlay)?.reason ?: "nothing to play"
                val showStandby = Standby(
                    mode = manifest?.screen?.settings?.get("standby")?.asJsonObjectOrNull()
                        ?.get("mode")?.jsonPrimitive?.contentOrNull ?: "logo",
                    message = manifest?.screen?.settings?.get("standby")?.asJsonObjectOrNull()
                        ?.get("message")?.jsonPrimitive?.contentOrNull,
                    reason = reason,
                )
                // Republishes and logs only when the standby content changes, so the once-a-minute
                // loop stays quiet.
                if (state.value != showStandby) {
                    AppLog.i("Playback", "standby: $reason")
                    state.value = showStandby
                }
                // Sleep until the next schedule boundary, at most a minute.
                delay(delayMillis(manifest))
            }
        }
    }

    /**
     * Plays playlist [playlistId] on [zone], round after round, resuming after
     * the item last played there. A zone with nothing to show is cleared and
     * polled again a minute later.
     */
    suspend fun playZone(
        manifest: Manifest,
        snapshot: Resolved,
        zone: Zone,
        playlistId: String,
    ) {
        // Unlimited, so end signals never suspend their sender even when they arrive between
        // slides.
        val events = Channel<Pair<String, Boolean>>(Channel.UNLIMITED)
        active[zone.id] = events
        val positionKey = zone.id + "@" + playlistId
        val saved = positions[positionKey] ?: Pair(null, 0)
        var currentId = saved.first
        var round = saved.second
        val shuffle = manifest.findPlaylist(playlistId)?.shuffle == true
        try {
            while (true) {
                val nowInstant = clock()
                val filtered = ContentResolver.playableItems(manifest, playlistId, nowInstant, mediaTypes, zone.allowVideo, ::fileFor)
                if (filtered.isEmpty()) {
                    publishFrame(zone.id, ZoneFrame(null, null))
                    // Keeps polling about once a minute until items become playable today.
                    delay(60_000) // nothing today → re-poll, don't busy-spin
                    continue
                }
                val current = filtered.firstOrNull { it.first.id == currentId }
                val order = ContentResolver.shuffleSeeded(filtered, shuffle, round, current, startNanos) as List<Pair<ManifestPlaylistItem, ManifestMedia>>
                // Continue after the item played last in this round.
                val resumeAt = order.indexOfFirst { it.first.id == currentId }
                // A missing or dropped item (index -1) restarts the round from the top.
                var i = if (resumeAt >= 0) resumeAt + 1 else 0
                val count = order.size
                while (i < count) {
                    val slide = buildSlide(zone.id, order[i], round)
                    val following = order.getOrNull(i + 1)
                    val next = if (following != null) {
                        buildSlide(zone.id, following, round)
                    } else {
                        // The slide after the last one is the first slide of the next round, so
                        // its key carries round + 1.
                        order.firstOrNull()?.let { buildSlide(zone.id, it, round + 1) }
                    }
                    currentId = slide.item.id
                    // Saved before the slide plays, so a zone relaunched after a program change
                    // resumes after this item.
                    positions[positionKey] = Pair(currentId, round)
                    val media = slide.media
                    val span = slide.durationMs?.let { "${it / 1000}s" } ?: "to end"
                    AppLog.i("Playback", "\u25b6 [${zone.id}] ${media.type} ${media.id} ($span)")
                    publishFrame(zone.id, ZoneFrame(slide, next))
                    val startedAt = clock()
                    // Stays Interrupted when awaitCompletion is cancelled, so the finally block
                    // still reports the partial play.
                    var outcome = Outcome.Interrupted
                    try {
                        outcome = awaitCompletion(slide, events)
                    } finally {
                        reportPlayback(snapshot, zone, slide, startedAt, outcome)
                    }
                    i++
                }
                // The position is cleared with the round advanced, so a restart begins the next
                // round rather than replaying this one.
                round++
                currentId = null
                positions[positionKey] = Pair(null, round)
            }
        } finally {
            // Removes only this channel, so a newer playZone for the same zone keeps its
            // registration.
            active.remove(zone.id, events)
        }
    }

    /** Publish [frame] as the latest result for [zone], updating the snapshot. */
    private fun publishFrame(zone: String, frame: ZoneFrame) {
        state.update { s ->
            if (s is Playing) s.copy(frames = s.frames + (zone to frame)) else s
        }
    }

    /**
     * Hand one played item to the [reporter] as a [PlayEvent]. Items shown for
     * less than a second are dropped instead of reported.
     */
    private fun reportPlayback(
        snapshot: Resolved,
        zone: Zone,
        slide: Slide,
        startedAt: Instant,
        outcome: Outcome,
    ) {
        val durationMs = Duration.between(startedAt, clock()).toMillis()
        // Plays shorter than one second are never reported, including interrupted ones.
        if (durationMs < 1000) return
        // Time-ordered UUID (version 7): start time in the first six bytes, random rest.
        val bytes = ByteArray(16).also { Uuids.random.nextBytes(it) }
        val timestampMs = startedAt.toEpochMilli()
        // Big-endian epoch milliseconds: byte 0 takes bits 40..47 and byte 5 the lowest eight
        // bits, so the ids sort by start time.
        for (i in 0 until 6) bytes[i] = (timestampMs ushr (8 * (5 - i))).toByte()
        // Forces the version nibble to 7 and keeps the random low nibble.
        bytes[6] = ((bytes[6].toInt() and 0x0f) or 0x70).toByte()
        // Sets the RFC 4122 variant bits (10xxxxxx) in byte 8.
        bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
        val hexString = bytes.joinToString("") { "%02x".format(it) }
        // Splits the 32 hex digits 8-4-4-4-12 into the usual UUID layout.
        val hexId = hexString.substring(0, 8) + "-" + hexString.substring(8, 12) + "-" + hexString.substring(12, 16) + "-" + hexString.substring(16, 20) + "-" + hexString.substring(20)
        reporter(
            PlayEvent(hexId, slide.media.id, snapshot.program.type, snapshot.program.id, snapshot.scheduleId.takeIf { it != "default" }, zone.id.takeIf { snapshot.program.type == "layout" }, startedAt.toString(), durationMs, outcome == Outcome.Completed),
        )
    }

    /** Builds the [Slide] for [pair] in zone [instance], resolving its cached file. */
    private fun buildSlide(instance: String, pair: Pair<ManifestPlaylistItem, ManifestMedia>, occurrence: Int): Slide {
        // Includes the round so the same item in successive rounds gets distinct keys and late end
        // signals are not matched.
        val key = "$instance/${pair.first.id}" +
            "#$occurrence" // zone, item and round
        val file = if (pair.second.isSupportedMedia()) pair.second.sha256?.let { cache.fileFor(it) } else null
        // An explicit duration wins; a video without one, or with one covering
        // its whole length, plays to its end; anything else defaults to 10 s.
        val requested = pair.first.durationS
        val duration = when {
            pair.second.type != "video" -> (requested.takeIf { it > 0 }?.times(1000)?.toLong() ?: 10_000L)
            requested <= 0 -> null
            // A request within a quarter second of the video's own length counts as the full
            // video; e.g. 29.8 s on a 30 s clip plays to its end.
            pair.second.durationS > 0 && requested >= pair.second.durationS - 0.25 -> null
            else -> (requested.takeIf { it > 0 }?.times(1000)?.toLong() ?: 10_000L)
        }
        return Slide(key = key, item = pair.first, media = pair.second, file = file, durationMs = duration, fade = pair.first.transition !in listOf("cut", "none"))
    }

    /** Waits for the slide's end signal on [events], or until its duration runs out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun awaitCompletion(slide: Slide, events: ReceiveChannel<Pair<String, Boolean>>): Outcome {
        // Wall-clock deadline; e.g. a 10 s slide started at t ms ends at t + 10 000 unless its end
        // signal comes first.
        val deadline = System.currentTimeMillis() + (
            slide.durationMs ?: (
                4L *
                    3600_000
            ) // no fixed duration: wait for the end signal at most four hours
        )
        while (true) {
            val remaining = deadline - System.currentTimeMillis()
            if (remaining <= 0L) return Outcome.Completed
            // Ending by timeout counts as Completed, just like the deadline check above.
            val signal = select<Pair<String, Boolean>?> {
                events.onReceive { it }
                onTimeout(remaining) { null }
            } ?: return Outcome.Completed
            // Signals meant for earlier slides are skipped.
            if (signal.first == slide.key) {
                return if (signal.second) Outcome.Failed else Outcome.Completed
            }
        }
    }

    /** Milliseconds until the next schedule boundary, kept between 250 ms and one minute. */
    fun delayMillis(manifest: Manifest?): Long {
        val current = clock()
        val next = if (manifest == null) {
            60_000L
        } else {
            val schedules = manifest.schedules.map(ContentResolver::toSchedule)
            val zone = ContentResolver.zoneOf(manifest)
            val moment = ZonedDateTime.ofInstant(current, zone)
            val candidates = mutableListOf<ZonedDateTime>()
            // Looks at today and tomorrow so boundaries just past midnight are found.
            for (date in generateSequence(moment.toLocalDate()) { it.plusDays(1) }.take(2)) {
                // Each day's midnight is always a candidate, so there is at least one boundary
                // after now.
                candidates += date.plusDays(1).atStartOfDay(zone)
                for (schedule in schedules) {
                    for (time in listOfNotNull(schedule.startTime, schedule.endTime)) {
                        val minutes = ScheduleSupport.parseMinutes(time) ?: continue
                        // A time of 1440 minutes means end of day, which LocalTime cannot hold, so
                        // it maps to the next midnight.
                        candidates += if (minutes == 1440) date.plusDays(1).atStartOfDay(zone) else ZonedDateTime.of(date, LocalTime.of(minutes / 60, minutes % 60), zone)
                    }
                }
            }
            for (schedule in schedules) {
                (schedule.expiry.value as Instant?)?.atZone(zone)?.let { candidates += it }
            }
            (candidates.filter { it.isAfter(moment) }.minOrNull() ?: moment.plusDays(1)).toInstant().toEpochMilli() -
                current.toEpochMilli()
        }
        // A boundary already due still waits 250 ms, so the loop cannot spin; far boundaries are
        // checked again after a minute.
        return next.coerceIn(250L, 60_000L)
    }
}
