/*
 * Runs the screen's pairing loop: it asks the API for a pairing code, publishes the code and its
 * expiry as Pairing state, then polls until the screen is paired or the code expires. Failed start
 * requests retry with backoff, and an expired code sends the loop back for a new one. On success
 * it builds credentials from the poll response, saves them, sets them on the session and publishes
 * Paired, which ends the loop. startPairing does nothing while an earlier loop is still active.
 */
package app.kiosk

import androidx.lifecycle.LifecycleCoroutineScope
import app.command.HeartbeatSession
import app.command.Standby
import player.net.ApiClient
import app.retry.Backoff
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import player.net.Credentials
import player.net.DeviceInfo
import player.net.PairingExpiredException
import player.net.Session
import java.time.Instant

// The API base, one setting: the system property "player.api_base", else the back end's stand-in on this machine.
internal val BASE_URL: String
    get() = System.getProperty("player.api_base") ?: "http://127.0.0.1:8080/api/v1/player"

/**
 * Requests a pairing code, shows it and polls until the screen is paired.
 * An expired code is replaced by a new one.
 */
class PairingController(
    @JvmField val session: Session,
    private val api: (String) -> ApiClient,
    private val deviceInfoProvider: ServiceFactory,
    @JvmField val connectionProvider: ServiceFactory,
    @JvmField val resetSync: ServiceFactory,
) {
    private val _state = MutableStateFlow<PlayerUiState>(Pairing(0L))
    @JvmField val state = _state

    @Volatile var connection: HeartbeatSession? = null

    @JvmField var pollJob: Job? = null
    @JvmField var lifecycle: LifecycleCoroutineScope? = null

    fun startPairing(scope: LifecycleCoroutineScope) {
        // Returning here keeps a second call from starting a second loop that would request its
        // own code.
        if (pollJob?.isActive == true) return
        this.lifecycle = scope
        pollJob = scope.launch { runPairingLoop() }
    }

    suspend fun runPairingLoop() {
        // Failed start requests wait the backoff's next delay, capped at 30 s, before retrying.
        val backoff = Backoff(maxMs = 30_000L)

        while (true) {
            val resp = try {
                api(BASE_URL).startPairing(deviceInfoProvider() as DeviceInfo)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val wait = backoff.nextDelay()
                PlayerLog.w("pair/start failed; retry in ${wait / 1000}s", e)
                _state.value = Pairing(0L, message = "Can't reach Tessaro — check the network. Retrying…")
                delay(wait)
                continue
            }
            // After a successful start, the count is reset so that the next failure is timed from
            // attempt zero, not from earlier failures.
            backoff.attempt = 0

            // If expiresAt can't be parsed, the code is treated as valid for 15 minutes (900000
            // ms) from now.
            val expiresAt = runCatching { Instant.parse(resp.expiresAt).toEpochMilli() }
                .getOrDefault(System.currentTimeMillis() + 15 * 60_000)
            _state.value = Pairing(expiresAt, resp.code)
            PlayerLog.i("pairing code ${resp.code} (expires ${resp.expiresAt})")

            // Each poll waits one interval first; the code counts as expired once its time has passed.
            while (true) {
                // The server's interval is clamped to 1–30 s: for example, 5 gives 5000 ms, 0
                // gives 1000 ms and 60 gives 30000 ms.
                delay(resp.pollIntervalS.coerceIn(1, 30) * 1000L)
                if (System.currentTimeMillis() > expiresAt) break
                val poll = try {
                    api(BASE_URL).pollPairing(resp.pairingId, resp.pollToken)
                } catch (e: PairingExpiredException) {
                    // Leaving the inner loop lets the outer loop request a fresh code.
                    break
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The same code is kept and polled again after the next interval, since each
                    // pass begins with the delay.
                    _state.value = Pairing(expiresAt, resp.code, "Connection lost — retrying…")
                    continue
                }
                // A null poll means the screen is not yet paired; restoring plain Pairing state
                // clears any earlier error message.
                if (poll == null) {
                    _state.value = Pairing(expiresAt, resp.code)
                    continue
                }
                val creds = Credentials(
                    poll.screenId.orEmpty(),
                    poll.accessToken.orEmpty(),
                    poll.refreshToken.orEmpty(),
                    BASE_URL,
                    BASE_URL.trimEnd('/').replaceFirst(Regex("^http"), "ws") + "/ws",
                    "",
                )
                session.store.saveCredentials(creds)
                session.credentials = creds
                PlayerLog.i("paired as ${poll.screenId}")
                _state.value = Paired(Standby, "")
                // Returning completes pollJob, so a later startPairing call can run a new loop.
                return
            }
            PlayerLog.i("pairing code expired; requesting a new one")
        }
    }
}
