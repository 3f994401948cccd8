package app.display

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A zone's video effect, run for each new frame of the zone: a video slide plays on [player] (the next
 * one queued behind it when it is a video too, so the hand-over is gapless), at the screen's volume;
 * any other slide stops the player.
 */
class MediaEffectLambda(
    private val queue: ZoneFrame?,
    private val player: VideoPlayer,
    private val playing: Playing,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a video with a local file plays here. A video slide without a file is treated like
        // any other slide.
        val current = queue?.current?.takeIf { it.media.type == "video" && it.file != null }
        if (current == null) {
            // The player is reset only when something is loaded, so frames without video do not
            // reset an idle player each time.
            if (player.currentMediaId != null) player.reset()
            return
        }
        val exo = player.exoPlayer
        // Volume runs from 0 to 100 and is scaled to 0..1, so 40 gives 0.4f. A null volume leaves
        // the player's level as it is.
        playing.volume?.let { exo.setVolume(it / 100f) }
        // A slide already queued (the one after a video) plays on by itself.
        if (player.findWindowIndex(current.key) < 0) {
            player.reset()
            player.startTimeMs = System.currentTimeMillis()
            exo.setMediaItem(VideoPlayer.toMediaItem(current))
            exo.prepare()
            exo.play()
        }
        val next = queue.next
        // The next video is looked up by key before being appended, so repeated frames never queue
        // it twice.
        if (next != null && next.media.type == "video" && next.file != null && player.findWindowIndex(next.key) < 0) {
            exo.addMediaItem(VideoPlayer.toMediaItem(next))
        }
    }
}
