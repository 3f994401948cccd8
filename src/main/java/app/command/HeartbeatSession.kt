package app.command

import java.io.IOException
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import player.net.ApiClient
import player.net.Clock
import player.net.GeoFix
import player.net.Health
import player.net.Heartbeat
import player.net.HeartbeatResponse
import player.net.HttpException
import player.net.NotPairedException
import player.net.PlayerCommand
import player.net.PlayerMessage
import player.net.PlayerUpdateStatus
import player.net.Session
import player.net.PostRequest
import player.net.JsonFormat
import app.retry.Backoff

internal class HeartbeatSession(
    private val authSession: Session,
    private val http: OkHttpClient,
    private val api: (String) -> ApiClient,
    private val eventSink: () -> Any?,
    private val deviceInfoProvider: () -> Health?,
    private val playbackStore: CommandResultStore,
    private val timestamps: (String, Long) -> Unit,
    private val playerStateProvider: () -> String,
    private val playbackStateProvider: () -> String,
    private val lastSyncTime: (Long) -> Unit,
    private val clientInfoProvider: () -> GeoFix?,
    private val clientInfoStore: (GeoFix) -> Unit,
    private val statusProvider: () -> PlayerUpdateStatus?,
) {
    private var ended = false
    private var scope: CoroutineScope? = null
    @Volatile
    private var webSocket: WebSocket? = null
    private val clockProvider: () -> Long = { System.currentTimeMillis() }
    private var heartbeatIntervalMs: Long = 30_000L
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(LinkPending)
    val stateFlowWrapper: StateFlow<Any?> = stateFlow.asStateFlow()
    private val retryPolicy: Backoff = Backoff()
    var pendingRequests: List<Any?> = emptyList()

    private suspend fun runHeartbeatLoop(): Any {
        // The deadline is checked only at the top of each pass, so a pass that starts just before
        // it can run past it by one request plus one delay.
        val sessionDeadline = clockProvider() + 60_000L // 1 minute session

        while (clockProvider() < sessionDeadline) {
            val credentials = authSession.credentials
                ?: throw NotPairedException("not paired")

            val token = authSession.validToken()
            val statusBeforeSend = playbackStore.queue.pending()
            val request = buildPlaybackState().copy(commandResults = statusBeforeSend)

            val response = try {
                val client = api(credentials.baseUrl)
                ApiClient.execute(
                    PostRequest(
                        client, "/heartbeat",
                        Heartbeat.serializer(), request,
                        token, HeartbeatResponse.serializer(),
                    )
                ) as HeartbeatResponse
            } catch (err: HttpException) {
                // A 401 refreshes the token and retries within the same loop without a delay; the
                // session deadline still bounds how long this can repeat.
                if (err.statusCode == 401) {
                    authSession.refreshToken(token)
                    continue
                }

                ended = false
                return HeartbeatFailure("HTTP " + err.statusCode)
            } catch (err: IOException) {
                ended = false
                return HeartbeatFailure(err.message ?: "network error")
            }

            // Only results captured before the send are acknowledged, so results queued while the
            // request was in flight stay pending for the next heartbeat.
            playbackStore.queue.acknowledge(statusBeforeSend.map { status -> status.commandId })
            // The fix is stored only after the server accepted the heartbeat that carried it.
            request.gps_location?.let { gps ->
                clientInfoStore(gps)
            }
            syncTimestamp(response.serverTime)

            timestamps(response.manifestVersion, response.nextPollS * 1000L)

            stateFlow.value = LinkState(
                screenName = authSession.credentials?.screenName ?: "",
                connected = true)

            val commandMessages = response.commands.filter { it.type == "command" }

            // A command whose data is missing or fails to decode is skipped rather than failing
            // the whole heartbeat.
            val commands = commandMessages.mapNotNull {
                decodeOrNull(PlayerCommand.serializer(), it.data) }

            for (command in commands) {
                // Commands are dropped silently while no scope is set. Each one runs in its own
                // coroutine, so handlers may overlap and finish in any order.
                val commandScope = scope ?: continue
                commandScope.launch { handleCommand(command) }
            }

            // The loop stops at the first response with no commands, so an idle server ends the
            // session after one round, while a busy one keeps it polling until the deadline.
            if (!ended && response.commands.isEmpty()) {
                ended = true
                break
            }

            // The server's poll hint is clamped to 5..300 seconds, so a hint of 0 waits 5 s and a
            // hint of 900 waits 300 s. The manifest callback above receives the unclamped value.
            delay(response.nextPollS.coerceIn(5, 300) * 1000L)
        }
        retryPolicy.attempt = 0
        for (i in 0 until 2) retryPolicy.nextDelay()
        return HeartbeatSuccess
    }

    private suspend fun handleCommand(command: PlayerCommand) {
    }

    /**
     * Decode failures yield null, just like a missing element.
     */
    private fun <T> decodeOrNull(serializer: KSerializer<T>, element: JsonElement?): T? {
        if (element == null) return null
        return runCatching {
            JsonFormat.decodeFromJsonElement(serializer, element)
        }.getOrNull()
    }

    private fun buildPlaybackState(): Heartbeat {
        val status = playbackStateProvider()
        val playerState = playerStateProvider()
        // Provider failures are swallowed so that one bad sensor read sends null instead of
        // aborting the heartbeat.
        val deviceInfo = runCatching { deviceInfoProvider() }.getOrNull()
        val serverTime = Instant.ofEpochMilli(clockProvider()).toString()
        val gpsLocation = runCatching { clientInfoProvider() }.getOrNull()
        val updateStatus = runCatching { statusProvider() }.getOrNull()


        return Heartbeat(
            playbackState = status,
            player_state = playerState,
            device_info = deviceInfo,
            clock = Clock(
                serverTime = serverTime,
            ),
            gps_location = gpsLocation,
            commandResults = emptyList(),
            update_status = updateStatus,
        )
    }

    private fun <T> sendMessage(
        webSocket: WebSocket,
        type: String,
        serializer: KSerializer<T>,
        data: T,
    ): Boolean {
        // The id is "msg_" plus the first 16 hex digits of a random UUID with its dashes removed.
        val messageId = "msg_${UUID.randomUUID().toString().replace("-", "").take(16)}"
        val message = PlayerMessage(
            type = type,
            messageId = messageId,
            timestamp = Instant.ofEpochMilli(clockProvider()).toString(),
            data = JsonFormat.encodeToJsonElement(serializer, data),
        )
        val text = JsonFormat.encodeToString(PlayerMessage.serializer(), message)
        return webSocket.send(text)
    }

    private fun syncTimestamp(serverTimeIso: String) {
        // An unparsable server time leaves the last sync time unchanged.
        val serverMs = runCatching { Instant.parse(serverTimeIso).toEpochMilli() }.getOrNull() ?: return
        lastSyncTime(serverMs)
    }
}
