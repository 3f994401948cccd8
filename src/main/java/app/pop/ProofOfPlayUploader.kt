package app.pop

import android.util.Log
import app.logging.LoggerHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import player.net.ApiClient
import player.net.HttpException
import player.net.JsonFormat
import player.net.NetworkTask
import player.net.PlayBatch
import player.net.PlayBatchResponse
import player.net.PlayEvent
import player.net.Session

/**
 * Uploads the queued proof-of-play events in batches of up to 2000.
 *
 * Every batch carries the device access token. A 401 is handled with one refresh-and-retry; any other
 * failure is left to [flushLoop], which tries again on its next round.
 */
class ProofOfPlayUploader(
  val queue: EventQueue,
  val session: Session,
  val api: (String) -> ApiClient,
) {

  val uploadIntervalMs = UPLOAD_INTERVAL_MS

  /** Drains the backlog, one batch after another. */
  suspend fun flush() {
    val creds = session.credentials ?: return // no credentials: nothing to upload with
    var taken = 0
    val batch = synchronized(queue) {
      // Lines that fail to decode are dropped here, so batch.size can be smaller than the number
      // of lines taken.
      queue.snapshot().take(2000).also { taken = it.size }.mapNotNull { line ->
        runCatching { JsonFormat.format.decodeFromString(PlayEvent.serializer(), line) }.getOrNull()
      }
    }
    if (batch.isEmpty()) {
      // Nothing decodable to send.
      queue.remove(taken)
      return
    }

    val token = session.validToken()
    val response = try {
      uploadBatch(creds.apiBase, batch, token)
    } catch (e: HttpException) {
      // Only a 401 gets one retry with a refreshed token; a second failure propagates to
      // flushLoop.
      if (e.statusCode != 401) throw e
      uploadBatch(creds.apiBase, batch, session.refreshToken(token))
    }

    // The server answered: drop the sent lines from the queue.
    queue.remove(taken)
    val summary = "proof of play: ${response.accepted} accepted, ${response.duplicates} duplicates, ${response.rejected} rejected"
    Log.i("Pop", summary)
    LoggerHolder.writer?.write('I', "Pop", summary, null)

    // A full batch of 2000 suggests more backlog, so the next batch goes out at once instead of
    // waiting for the next round.
    if (batch.size >= 2000) flush()
  }

  private suspend fun uploadBatch(apiBase: String, events: List<PlayEvent>, token: String): PlayBatchResponse {
    val client = api(apiBase)
    return client.execute(NetworkTask(PlayBatch(events), client, token)) as PlayBatchResponse
  }

  /** Uploads on a fixed schedule; while the backlog is large, uploads more often so it drains. */
  suspend fun flushLoop() {
    while (true) {
      val backlog = synchronized(queue) { queue.snapshot().size }
      // With 500 or more queued lines the wait drops from 5 minutes to 10 seconds.
      delay(if (backlog >= 500) 10_000L else uploadIntervalMs)
      runCatching { flush() }.onFailure { e ->
        if (e is CancellationException) throw e
        val message = "proof of play upload failed (${e.message}); will retry"
        Log.w("Pop", message, null)
        LoggerHolder.writer?.write('W', "Pop", message, null)
      }
    }
  }

  private companion object {
    const val UPLOAD_INTERVAL_MS = 5 * 60_000L
  }
}
