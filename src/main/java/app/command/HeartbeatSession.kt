/*
 * Keeps a paired screen in contact with its server, first over a WebSocket live link and, once
 * that ends, over REST heartbeats posted to /heartbeat, looping while credentials exist. run
 * drives the cycle: runLiveLink turns listener callbacks into a channel of events read in order,
 * starting a periodic heartbeat job after each welcome and one coroutine per command in the scope
 * run stores. The HTTP loop acknowledges outbox results only after a POST succeeds. A failed round
 * feeds the backoff and publishes Offline with its retry time. Both paths share
 * heartbeatIntervalMs, the retry counter and the server callbacks.
 */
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
import app.logging.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import player.net.CommandAck
import player.net.CommandResult
import player.net.DeviceInfo
import player.net.HeartbeatAck
import player.net.HelloCompanion
import player.net.HelloSerializer
import player.net.ManifestChanged
import player.net.Revoked
import player.net.RevokedException
import player.net.Welcome

class HeartbeatSession(
    private val authSession: Session,
    private val http: OkHttpClient,
    private val api: (String) -> ApiClient,
    private val deviceInfoProvider: () -> Any?,
    private val healthProvider: () -> Health?,
    val commandHandler: CommandHandler,
    private val onServerVersion: (String, Long) -> Unit,
    private val manifestVersionProvider: () -> String,
    private val playbackStateProvider: () -> String,
    private val onServerTime: (Long) -> Unit,
    private val locationProvider: () -> GeoFix?,
    private val markLocationSent: (GeoFix) -> Unit,
    private val updateStatusProvider: () -> PlayerUpdateStatus?,
) {
    /**
     * While false, the first successful REST response with no commands sets it true and ends that
     * round at once; later empty responses keep polling until a failed POST sets it false again.
     */
    private var ended = false
    /**
     * The coroutineScope of the running run call, null outside it; command and heartbeat jobs
     * launch into it and are skipped when it is null.
     */
    private var scope: CoroutineScope? = null
    @Volatile
    var webSocket: WebSocket? = null
    private val clockProvider: () -> Long = { System.currentTimeMillis() }
    /**
     * Default until a welcome sets heartbeatIntervalS × 1000, e.g. 15 s gives 15 000 ms.
     */
    private var heartbeatIntervalMs: Long = 30_000L
    val stateFlow: MutableStateFlow<ConnectionState> = MutableStateFlow(Connecting.INSTANCE)
    val stateFlowWrapper: StateFlow<ConnectionState> = stateFlow.asStateFlow()
    private val retryPolicy: Backoff = Backoff()
    /**
     * Results sent in the current hello; they are acknowledged in the store only when a welcome
     * arrives, so a link that drops earlier leaves them in the outbox.
     */
    var pendingResults: List<Any?> = emptyList()
    /** The fix the last heartbeat over the live link carried, marked sent when the server acks it. */
    private var sentFix: GeoFix? = null

    /** The link's state: [Connecting], [Online] (over the live link or its HTTP fallback) or offline. */
    val state: StateFlow<ConnectionState> get() = stateFlowWrapper

    /**
     * Holds the server link until the screen is unpaired: the live link while it stays up, REST heartbeats
     * while it is down, and after a failed round a wait that grows with each failure. Commands run in this
     * call's scope. A revoked screen's credentials are dropped, so the caller pairs again.
     */
    suspend fun run() {
        try {
            // run returns only after every launched command and heartbeat job finishes, and an
            // exception thrown here cancels them.
            coroutineScope {
                scope = this
                while (authSession.credentials != null) {
                    stateFlow.value = Connecting.INSTANCE
                    // Returns rather than throws when the socket closes or fails, so the loop
                    // falls back to HTTP.
                    val end = runLiveLink()
                    AppLog.i(TAG, "live link down ($end); heartbeats over HTTP")
                    val outcome = try {
                        runHeartbeatLoop()
                    } catch (e: NotPairedException) {
                        // Rethrown ahead of the IOException clause so it ends run instead of
                        // counting as a failed round.
                        throw e
                    } catch (e: IOException) {
                        // A token refresh that could not reach the server.
                        HeartbeatFailure(e.message ?: "network error")
                    }
                    // Only a failure waits; a success goes straight back to a new live link.
                    // Offline carries the retry wall time, e.g. now 1 000 000 plus wait 8 000
                    // gives 1 008 000.
                    if (outcome is HeartbeatFailure) {
                        val wait = retryPolicy.nextDelay()
                        stateFlow.value = Offline(outcome.reason, clockProvider() + wait)
                        delay(wait)
                    }
                }
            }
        } catch (e: RevokedException) {
            AppLog.w(TAG, "${e.message}; unpairing")
            // Stored credentials are wiped under the store's lock, and commit writes synchronously
            // before credentials are nulled for the caller.
            synchronized(authSession.store) {
                authSession.store.prefs.edit().clear().commit()
            }
            authSession.credentials = null
        } catch (e: NotPairedException) {
            // Ends run without touching stored data.
            AppLog.i(TAG, "link ended: ${e.message}")
        } finally {
            // Cleared so commands or welcomes arriving after run ends launch nothing.
            scope = null
        }
    }

    /**
     * One live link (ws_url with the access token), from its hello until it closes or fails; returns how it
     * ended. The hello carries the results not yet sent, acknowledged by the welcome; the welcome and each
     * heartbeat ack pass on the server time and manifest version; commands are acked, then run and answered;
     * manifest_changed asks the sync for the new version within its window; revoked throws [RevokedException].
     */
    private suspend fun runLiveLink(): SocketResult {
        // Missing credentials or a NotPairedException from validToken end run; a network error or
        // unusable URL returns a FailureResult with no HTTP code, so run uses HTTP instead.
        val credentials = authSession.credentials ?: throw NotPairedException("not paired")
        val request = try {
            Request.Builder().url(credentials.wsUrl ?: "").header("Authorization", "Bearer " + authSession.validToken()).build()
        } catch (e: NotPairedException) {
            throw e
        } catch (e: IOException) {
            return FailureResult(e, null)
        } catch (e: IllegalArgumentException) {
            // No live link URL, or not one OkHttp can open.
            return FailureResult(e, null)
        }
        // Unlimited so trySend from OkHttp's listener thread never fails on a full buffer.
        val events = Channel<SocketResult>(Channel.UNLIMITED)
        val socket = http.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                events.trySend(TextResult(text))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the server's close with its code lets OkHttp finish the close and then
                // call onClosed.
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                events.trySend(ClosedResult(reason, code))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A Throwable that is not an Exception is wrapped in IOException; the HTTP code is
                // kept when the handshake got a response.
                events.trySend(FailureResult(t as? Exception ?: IOException(t), response?.code))
            }
        })
        webSocket = socket
        var beats: Job? = null
        try {
            // The outbox is read once per link; this same list is acknowledged on welcome.
            pendingResults = commandHandler.store.pendingOutbox()
            val device = deviceInfoProvider() as DeviceInfo
            sendMessage(socket, "hello", HelloSerializer.INSTANCE,
                HelloCompanion.fromRequest(device, playbackStateProvider(), manifestVersionProvider(), pendingResults))
            while (true) {
                val event = events.receive()
                // The first close or failure event ends the link and is returned to run.
                if (event !is TextResult) return event
                val element = runCatching { JsonFormat.format.parseToJsonElement(event.text) }.getOrNull()
                // Unparseable text or an undecodable envelope is skipped; types without a branch
                // are ignored.
                val message = decodeOrNull(PlayerMessage.serializer(), element) ?: continue
                when (message.type) {
                    "welcome" -> {
                        val welcome = decodeOrNull(Welcome.serializer(), message.data) ?: continue
                        // Casts each outbox entry to CommandResult to take its id.
                        commandHandler.store.acknowledge(pendingResults.map { (it as CommandResult).commandId })
                        pendingResults = emptyList()
                        // Resets the backoff so the next failure starts from its first wait.
                        retryPolicy.attempt = 0
                        heartbeatIntervalMs = welcome.heartbeatIntervalS * 1000L
                        syncTimestamp(welcome.serverTime)
                        onServerVersion(welcome.manifestVersion, heartbeatIntervalMs)
                        stateFlow.value = Online(welcome.screen.name, false)
                        authSession.rename(welcome.screen.name)
                        // A repeated welcome replaces the heartbeat job instead of adding a second
                        // one.
                        beats?.cancel()
                        beats = scope?.launch { sendHeartbeats(socket) }
                    }

                    "heartbeat_ack" -> {
                        val ack = decodeOrNull(HeartbeatAck.serializer(), message.data) ?: continue
                        // Any ack marks the fix carried by the most recent live heartbeat.
                        sentFix?.let(markLocationSent)
                        syncTimestamp(ack.serverTime)
                        onServerVersion(ack.manifestVersion, heartbeatIntervalMs)
                    }

                    "command" -> {
                        val command = decodeOrNull(PlayerCommand.serializer(), message.data) ?: continue
                        // The ack goes out before the command runs, and the command runs in its
                        // own coroutine so reading continues.
                        sendMessage(socket, "command_ack", CommandAck.Companion.serializer(), CommandAck(command.commandId))
                        scope?.launch { handleCommand(command) }
                    }

                    "manifest_changed" -> {
                        val changed = decodeOrNull(ManifestChanged.serializer(), message.data) ?: continue
                        // The sync window comes from fetchWithinS, e.g. 120 s gives 120 000 ms.
                        onServerVersion(changed.version, changed.fetchWithinS * 1000L)
                    }

                    "revoked" -> throw RevokedException(decodeOrNull(Revoked.serializer(), message.data)?.reason ?: "revoked")
                }
            }
        } finally {
            // Runs on every exit, including cancellation; cancel drops the socket at once instead
            // of closing it gracefully.
            beats?.cancel()
            webSocket = null
            socket.cancel()
        }
    }

    /** A heartbeat over the live link every heartbeatIntervalMs, as the welcome set it. */
    private suspend fun sendHeartbeats(socket: WebSocket) {
        while (true) {
            // Waits first, so the first beat comes one interval after the welcome.
            delay(heartbeatIntervalMs)
            // Live heartbeats carry no results; those travel in the hello.
            val beat = buildHeartbeat(emptyList())
            sentFix = beat.location
            sendMessage(socket, "heartbeat", Heartbeat.serializer(), beat)
        }
    }

    /**
     * One REST round bounded by one minute of wall time; the first non-401 HTTP error or IO error
     * returns HeartbeatFailure, otherwise HeartbeatSuccess.
     */
    suspend fun runHeartbeatLoop(): Any {
        val sessionDeadline = clockProvider() + 60_000L // 1 minute session

        while (clockProvider() < sessionDeadline) {
            val credentials = authSession.credentials
                ?: throw NotPairedException("not paired")

            val token = authSession.validToken()
            // Snapshot taken before sending; only these are acknowledged, so results added during
            // the POST wait for the next beat.
            val resultsBeforeSend = commandHandler.store.pendingOutbox()
            val request = buildHeartbeat(resultsBeforeSend)

            val response = try {
                val client = api(credentials.apiBase)
                client.execute(
                    PostRequest(
                        client, "/heartbeat",
                        Heartbeat.serializer(), request,
                        token, HeartbeatResponse.serializer(),
                    )
                ) as HeartbeatResponse
            } catch (err: HttpException) {
                if (err.statusCode == 401) {
                    // A 401 refreshes the token that failed and retries at once without delay;
                    // only the deadline bounds these retries.
                    authSession.refreshToken(token)
                    continue
                }

                ended = false
                return HeartbeatFailure("HTTP " + err.statusCode)
            } catch (err: IOException) {
                ended = false
                return HeartbeatFailure(err.message ?: "network error")
            }

            commandHandler.store.acknowledge(resultsBeforeSend.map { result -> result.commandId })
            // Only a fix that went out in a successful POST is marked sent.
            request.location?.let { gps ->
                markLocationSent(gps)
            }
            syncTimestamp(response.serverTime)

            onServerVersion(response.manifestVersion, response.nextPollS * 1000L)

            // The true flag marks the HTTP fallback; the live link publishes false.
            stateFlow.value = Online(
                authSession.credentials?.screenName ?: "",
                true)

            val commandMessages = response.commands.filter { it.type == "command" }

            val commands = commandMessages.mapNotNull {
                decodeOrNull(PlayerCommand.serializer(), it.data) }

            for (command in commands) {
                // Commands are dropped when no run scope exists.
                val commandScope = scope ?: continue
                commandScope.launch { handleCommand(command) }
            }

            if (!ended && response.commands.isEmpty()) {
                ended = true
                break
            }

            // The server's poll interval is clamped to 5–300 s, e.g. 2 gives 5 000 ms and 600
            // gives 300 000 ms.
            delay(response.nextPollS.coerceIn(5, 300) * 1000L)
        }
        retryPolicy.attempt = 0
        for (i in 0 until 2) retryPolicy.nextDelay()
        return HeartbeatSuccess
    }

    private suspend fun handleCommand(command: PlayerCommand) {
        // Hands this session and the command to a CommandResultSender and invokes it once.
        CommandResultSender(this, command)()
    }

    private fun <T> decodeOrNull(serializer: KSerializer<T>, element: JsonElement?): T? {
        // A null element or a decoding error yields null, which callers treat as a message to
        // skip.
        if (element == null) return null
        return runCatching {
            JsonFormat.format.decodeFromJsonElement(serializer, element)
        }.getOrNull()
    }

    private fun buildHeartbeat(commandResults: List<CommandResult>): Heartbeat {
        val status = playbackStateProvider()
        val manifestVersion = manifestVersionProvider()
        // Health, location and update status are wrapped so a throwing provider leaves that field
        // null instead of failing the beat; playback state and manifest version are not.
        val health = runCatching { healthProvider() }.getOrNull()
        val deviceTime = Instant.ofEpochMilli(clockProvider()).toString()
        val gpsLocation = runCatching { locationProvider() }.getOrNull()
        val updateStatus = runCatching { updateStatusProvider() }.getOrNull()


        return Heartbeat(
            status,
            manifestVersion,
            health,
            Clock(
                deviceTime,
            ),
            gpsLocation,
            commandResults,
            updateStatus,
        )
    }

    fun <T> sendMessage(
        webSocket: WebSocket,
        type: String,
        serializer: KSerializer<T>,
        data: T,
    ): Boolean {
        // The id is "msg_" followed by the first 16 hex digits of a random UUID with its hyphens
        // removed.
        val messageId = "msg_${UUID.randomUUID().toString().replace("-", "").take(16)}"
        val message = PlayerMessage(
            type,
            messageId,
            Instant.ofEpochMilli(clockProvider()).toString(),
            JsonFormat.format.encodeToJsonElement(serializer, data),
        )
        val text = JsonFormat.format.encodeToString(PlayerMessage.serializer(), message)
        // Returns OkHttp's send result, which is false when the socket is closing or its queue is
        // full; callers here ignore it.
        return webSocket.send(text)
    }

    private fun syncTimestamp(serverTimeIso: String) {
        // An unparseable server time is dropped without calling onServerTime.
        val serverMs = runCatching { Instant.parse(serverTimeIso).toEpochMilli() }.getOrNull() ?: return
        onServerTime(serverMs)
    }

    private companion object {
        const val TAG = "Link"
    }
}
