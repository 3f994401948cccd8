// Stand-in for the app's back end (the real one cannot be had here): a small server on 127.0.0.1 that
// speaks the player API the app calls (REST under an API base plus the live link at <API base>/ws) and
// answers only from its own state: codes and tokens it makes, content and releases published to it, and
// commands queued by the admin calls a dashboard user would make. Admin endpoints live under /admin.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.WebSocket
import okio.BufferedSink
import okio.buffer
import okio.source
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.URLConnection
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.GZIPInputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** What the app sent: which screen, when, over which way ("rest", "ws", "heartbeat"), and the JSON itself. */
class Received(@JvmField val screenId: String, @JvmField val at: String, @JvmField val via: String, @JvmField val body: JsonObject) {
    /** A top-level string or number field of the body as text, null when absent. */
    fun str(key: String): String? = (body[key] as? JsonPrimitive)?.contentOrNull
    fun toJson(): JsonObject = obj("screen_id" to screenId, "at" to at, "via" to via, "body" to body)
    override fun toString() = toJson().toString()
}

/** An upload handed out by `POST /uploads`; `bytes` stays null until the app's PUT arrives. */
class Upload(@JvmField val key: String, @JvmField val screenId: String, @JvmField val kind: String?,
             @JvmField val contentType: String?, @JvmField val sizeBytes: Long, @JvmField val at: String) {
    @Volatile @JvmField var bytes: ByteArray? = null
    fun toJson(): JsonObject = obj("upload_key" to key, "screen_id" to screenId, "kind" to kind, "content_type" to contentType,
        "size_bytes" to sizeBytes, "received_bytes" to bytes?.size, "at" to at)
    override fun toString() = toJson().toString()
}

/** An error answer: status code, a short error name and a message, sent as JSON `{error, message}`. */
class Fail(val code: Int, val error: String, message: String) : RuntimeException(message)

class StandInServer @JvmOverloads constructor(
    private val requestedPort: Int = 0,
    /** Path of the API base; the app's API base is `http://127.0.0.1:<port>` plus this. */
    @JvmField val basePath: String = "/api/v1/player",
) : Closeable {
    /** How long a pairing code lives, and the poll interval it asks for. */
    @Volatile @JvmField var pairingTtlS = 900L
    @Volatile @JvmField var pollIntervalS = 3
    /** Lifetime of an access token (its `exp`); the app refreshes tokens with 300 s or less left. */
    @Volatile @JvmField var accessTtlS = 3600L
    /** `next_poll_s` of a heartbeat answer and `heartbeat_interval_s` of a welcome. */
    @Volatile @JvmField var nextPollS = 30
    @Volatile @JvmField var heartbeatIntervalS = 30
    /** When set, each pairing code is confirmed under this screen name once it is this many seconds old. */
    @Volatile @JvmField var autoConfirmName: String? = null
    @Volatile @JvmField var autoConfirmAfterS = 0L

    private val web = MockWebServer()
    private val lock = Any()
    private val secret = ByteArray(32).also { random.nextBytes(it) }

    private class Pairing(val id: String, val code: String, val pollToken: String, val createdAt: Instant,
                          val expiresAt: Instant, val device: JsonElement?) {
        var screenId: String? = null
        var claimed = false
    }
    private class Screen(val id: String, val name: String, val device: JsonElement?, val pairedAt: String) {
        var revoked: String? = null
        var refreshToken: String? = null
        var hello: JsonElement? = null
        var lastSeen: String? = null
    }
    private class Command(val screenId: String, val body: JsonObject, val queuedAt: String) {
        val id get() = body.str("command_id")!!
        var state = "queued"
        fun toJson() = JsonObject(body + mapOf("screen_id" to JsonPrimitive(screenId), "state" to JsonPrimitive(state),
            "queued_at" to JsonPrimitive(queuedAt)))
    }
    private class Content(val manifest: JsonObject, val widgets: Map<String, JsonElement>) {
        val version get() = manifest.str("version")!!
    }

    private val pairings = LinkedHashMap<String, Pairing>()
    private val screens = LinkedHashMap<String, Screen>()
    private val commands = ArrayList<Command>()
    private val onPairCommands = ArrayList<JsonObject>()
    private var content = Content(versioned(JsonObject(emptyMap())), emptyMap())
    private val files = HashMap<String, File>()
    private val releases = ArrayList<JsonObject>()
    private val heartbeats = ArrayList<Received>()
    private val commandResults = ArrayList<Received>()
    private val playEvents = LinkedHashMap<String, Received>()
    private val messages = ArrayList<Received>()
    private val uploads = LinkedHashMap<String, Upload>()
    private val links = ArrayList<LiveLink>()

    val port: Int get() = web.port
    val origin: String get() = "http://127.0.0.1:$port"
    /** The API base the app is pointed at, e.g. `http://127.0.0.1:41234/api/v1/player`. */
    val apiBase: String get() = origin + basePath
    /** The live link's URL, as the app derives it from the API base. */
    val wsUrl: String get() = "ws://127.0.0.1:$port$basePath/ws"
    val adminBase: String get() = "$origin/admin"

    fun start(): StandInServer {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), requestedPort)
        return this
    }

    fun stop() {
        synchronized(lock) { links.toList() }.forEach { it.socket?.close(1001, "server stopping") }
        web.close()
    }

    override fun close() = stop()

    // ---- Admin calls (a dashboard user's), also served under /admin --------------------------------------

    /** Pairings whose code still waits: `{pairing_id, code, expires_at, device}`. */
    fun pairings(): List<JsonObject> = synchronized(lock) {
        val now = Instant.now()
        pairings.values.filter { it.screenId == null && it.expiresAt > now }.map {
            obj("pairing_id" to it.id, "code" to it.code, "expires_at" to it.expiresAt.toString(), "device" to it.device)
        }
    }

    /** Confirms a waiting code (case and dashes ignored) as a new screen with this name; returns the screen id. */
    fun confirm(code: String, name: String): String = synchronized(lock) {
        val wanted = normalize(code)
        val now = Instant.now()
        val pairing = pairings.values.firstOrNull { normalize(it.code) == wanted && it.screenId == null && it.expiresAt > now }
            ?: throw Fail(404, "unknown_code", "no waiting pairing with code $code")
        confirmLocked(pairing, name)
    }

    /**
     * Publishes content: [manifest] is a manifest body (JSON) whose media may name a file of [folder] under
     * `file`; each such entry gets `url`, `sha256`, `size_bytes` (and `mime` when absent) from that file.
     * [widgets] maps widget ids to the JSON `GET /widgets/{id}/data` answers. The version is the body's own
     * `version`, else a hash of it. Live screens are told by `manifest_changed`. Returns the version.
     */
    @JvmOverloads
    fun publishContent(manifest: String, folder: File?, widgets: Map<String, String> = emptyMap(), fetchWithinS: Int = 0): String =
        publishContent(parseObject(manifest), folder, widgets.mapValues { Json.parseToJsonElement(it.value) }, fetchWithinS)

    fun publishContent(manifest: JsonObject, folder: File?, widgets: Map<String, JsonElement>, fetchWithinS: Int): String {
        val media = (manifest["media"] as? JsonArray).orEmpty().map { entry ->
            val item = entry as? JsonObject ?: throw Fail(400, "bad_media", "media entries must be objects")
            val name = item.str("file") ?: return@map item
            val file = File(folder ?: throw Fail(400, "no_folder", "media name files but no folder is given"), name)
            if (!file.isFile) throw Fail(400, "no_file", "no file $file")
            val sha = sha256(file)
            synchronized(lock) { files[sha] = file }
            val filled = item - "file" + mapOf("url" to JsonPrimitive("$apiBase/media/$sha"), "sha256" to JsonPrimitive(sha),
                "size_bytes" to JsonPrimitive(file.length()))
            JsonObject(if (item.containsKey("mime")) filled else filled + ("mime" to JsonPrimitive(mimeOf(name))))
        }
        val body = versioned(JsonObject(manifest + ("media" to JsonArray(media))))
        val live = synchronized(lock) {
            content = Content(body, widgets)
            links.filter { it.greeted }
        }
        live.forEach { it.send("manifest_changed", obj("version" to body.str("version"), "fetch_within_s" to fetchWithinS)) }
        return body.str("version")!!
    }

    /**
     * Queues a command for a screen (`params` a JSON text or null, `expiresAt` an ISO instant or null). It goes out
     * at once over a live link that said hello, else with the screen's next heartbeat answer. Returns its id.
     */
    @JvmOverloads
    fun queueCommand(screenId: String, type: String, params: String? = null, expiresAt: String? = null): String =
        queue(screenId, type, params?.let { Json.parseToJsonElement(it) }, expiresAt)

    private fun queue(screenId: String, type: String, params: JsonElement?, expiresAt: String?): String {
        val (command, link) = synchronized(lock) {
            if (screenId !in screens) throw Fail(404, "unknown_screen", "no screen $screenId")
            val c = Command(screenId, obj("command_id" to "cmd_" + hex(8), "type" to type, "params" to params,
                "expires_at" to expiresAt), now())
            commands += c
            c to links.firstOrNull { it.screenId == screenId && it.greeted }
        }
        if (link != null) link.sendCommands(listOf(command))
        return command.id
    }

    /** Commands of the starting options: queued for every screen as it is paired. */
    fun queueOnPairing(type: String, params: String?) = synchronized(lock) {
        onPairCommands += obj("type" to type, "params" to params?.let { Json.parseToJsonElement(it) })
    }

    /**
     * Publishes a release whose file is [file]: sha256, size and url come from it. Returns the release as the
     * app reads it (`{id, version, build, channel, min_sdk, abi, sha256, size_bytes, url}`).
     */
    @JvmOverloads
    fun publishRelease(file: File, version: String, build: Int, channel: String = "stable", minSdk: Int = 26,
                       abi: String = "universal", id: String? = null): JsonObject {
        if (!file.isFile) throw Fail(400, "no_file", "no file $file")
        val sha = sha256(file)
        val release = obj("id" to (id ?: "rel_" + hex(6)), "version" to version, "build" to build, "channel" to channel,
            "min_sdk" to minSdk, "abi" to abi, "sha256" to sha, "size_bytes" to file.length(), "url" to "$apiBase/media/$sha")
        synchronized(lock) {
            files[sha] = file
            releases.removeAll { it.str("id") == release.str("id") }
            releases += release
        }
        return release
    }

    /** Revokes a screen: its tokens stop working and its live links get `revoked` and are closed. */
    @JvmOverloads
    fun revoke(screenId: String, reason: String = "revoked") {
        val live = synchronized(lock) {
            val screen = screens[screenId] ?: throw Fail(404, "unknown_screen", "no screen $screenId")
            screen.revoked = reason
            screen.refreshToken = null
            links.filter { it.screenId == screenId }
        }
        live.forEach {
            it.send("revoked", obj("reason" to reason))
            it.socket?.close(4001, "revoked")
        }
    }

    fun screens(): List<JsonObject> = synchronized(lock) {
        screens.values.map { s ->
            obj("id" to s.id, "name" to s.name, "paired_at" to s.pairedAt, "revoked" to s.revoked, "last_seen" to s.lastSeen,
                "live" to links.any { it.screenId == s.id }, "device" to s.device, "hello" to s.hello)
        }
    }

    fun commands(): List<JsonObject> = synchronized(lock) { commands.map { it.toJson() } }
    fun releases(): List<JsonObject> = synchronized(lock) { releases.toList() }
    /** Heartbeat bodies, over REST (`via` "rest") or the live link ("ws"). */
    fun heartbeats(): List<Received> = synchronized(lock) { heartbeats.toList() }
    /** Command results, from heartbeats' `command_results` (`via` "heartbeat"), a hello's `pending_results` ("hello") or live `command_result`s ("ws"). */
    fun commandResults(): List<Received> = synchronized(lock) { commandResults.toList() }
    /** Play events accepted from `/pop`, one per event id. */
    fun playEvents(): List<Received> = synchronized(lock) { playEvents.values.toList() }
    /** Every message the live links received (the whole envelope). */
    fun messages(): List<Received> = synchronized(lock) { messages.toList() }
    fun uploads(): List<Upload> = synchronized(lock) { uploads.values.toList() }
    fun upload(key: String): Upload? = synchronized(lock) { uploads[key] }

    // ---- HTTP ---------------------------------------------------------------------------------------------

    private fun handle(request: RecordedRequest): MockResponse = try {
        val path = request.url.encodedPath
        when {
            path.startsWith("$basePath/") -> api(request, path.removePrefix(basePath))
            path.startsWith("/admin/") -> admin(request, path.removePrefix("/admin"))
            else -> throw Fail(404, "not_found", "no route $path")
        }
    } catch (e: Fail) {
        json(e.code, obj("error" to e.error, "message" to e.message))
    } catch (e: Exception) {
        json(500, obj("error" to "server_error", "message" to e.toString()))
    }

    private fun api(request: RecordedRequest, sub: String): MockResponse {
        val method = request.method
        val seg = sub.trim('/').split('/')
        return when {
            method == "POST" && sub == "/pair/start" -> pairStart(request)
            method == "GET" && seg.size == 2 && seg[0] == "pair" -> pairPoll(request, seg[1])
            method == "POST" && sub == "/token/refresh" -> refresh(request)
            // Media and release files and upload targets are fetched by URL with no token, as pre-signed URLs are.
            method == "GET" && seg.size == 2 && seg[0] == "media" -> media(request, seg[1])
            method == "PUT" && seg.size == 2 && seg[0] == "uploads" -> uploadPut(request, seg[1])
            sub == "/ws" -> liveLink(request)
            else -> {
                val screen = authorize(bearer(request))
                synchronized(lock) { screen.lastSeen = now() }
                when {
                    method == "GET" && sub == "/manifest" -> manifest(request, screen)
                    method == "GET" && seg.size == 3 && seg[0] == "widgets" && seg[2] == "data" -> widgetData(seg[1])
                    method == "POST" && sub == "/heartbeat" -> heartbeat(request, screen)
                    method == "POST" && sub == "/pop" -> pop(request, screen)
                    method == "POST" && sub == "/uploads" -> uploadStart(request, screen)
                    method == "GET" && sub == "/releases/latest" -> latestRelease(request)
                    method == "GET" && seg.size == 2 && seg[0] == "releases" -> release(seg[1])
                    else -> throw Fail(404, "not_found", "no route $method $sub")
                }
            }
        }
    }

    private fun pairStart(request: RecordedRequest): MockResponse = synchronized(lock) {
        val device = bodyObject(request)["device"]
        val now = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        var code: String
        do { code = (1..6).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("") }
        while (pairings.values.any { it.code == code && it.expiresAt > now })
        val pairing = Pairing("pair_" + hex(8), code, hex(16), now, now.plusSeconds(pairingTtlS), device)
        pairings[pairing.id] = pairing
        json(200, obj("pairing_id" to pairing.id, "code" to code, "poll_token" to pairing.pollToken,
            "expires_at" to pairing.expiresAt.toString(), "poll_interval_s" to pollIntervalS))
    }

    private fun pairPoll(request: RecordedRequest, id: String): MockResponse { synchronized(lock) {
        val pairing = pairings[id] ?: throw Fail(404, "unknown_pairing", "no pairing $id")
        if (bearer(request) != pairing.pollToken) throw Fail(401, "unauthorized", "wrong poll token")
        val now = Instant.now()
        val auto = autoConfirmName
        if (pairing.screenId == null && auto != null && now >= pairing.createdAt.plusSeconds(autoConfirmAfterS) &&
            now < pairing.expiresAt) confirmLocked(pairing, auto)
        val screenId = pairing.screenId
        if (pairing.claimed) throw Fail(410, "claimed", "pairing already completed")
        if (screenId == null) {
            if (now >= pairing.expiresAt) throw Fail(410, "expired", "pairing code expired")
            return json(202, obj("status" to "pending"))
        }
        pairing.claimed = true
        val screen = screens.getValue(screenId)
        return json(200, obj("status" to "paired", "screen_id" to screenId, "access_token" to accessToken(screen),
            "refresh_token" to refreshTokenFor(screen), "api_base" to apiBase, "ws_url" to wsUrl))
    } }

    private fun confirmLocked(pairing: Pairing, name: String): String {
        val screen = Screen("scr_" + hex(8), name, pairing.device, now())
        screens[screen.id] = screen
        pairing.screenId = screen.id
        for (c in onPairCommands) {
            commands += Command(screen.id, JsonObject(mapOf("command_id" to JsonPrimitive("cmd_" + hex(8))) + c), now())
        }
        return screen.id
    }

    private fun refresh(request: RecordedRequest): MockResponse = synchronized(lock) {
        val token = bodyObject(request).str("refresh_token") ?: throw Fail(400, "bad_request", "refresh_token missing")
        val claims = verify(token)
        val screen = screens[claims?.str("sub")]
        if (claims?.str("typ") != "refresh" || screen == null) throw Fail(401, "unauthorized", "unknown refresh token")
        if (screen.revoked != null) throw Fail(401, "revoked", screen.revoked!!)
        if (screen.refreshToken != token) throw Fail(401, "unauthorized", "refresh token already used")
        json(200, obj("access_token" to accessToken(screen), "refresh_token" to refreshTokenFor(screen), "expires_in" to accessTtlS))
    }

    private fun manifest(request: RecordedRequest, screen: Screen): MockResponse {
        val body = synchronized(lock) { content.manifest }
        val screenPart = (body["screen"] as? JsonObject).orEmpty() + mapOf("id" to JsonPrimitive(screen.id), "name" to JsonPrimitive(screen.name))
        val version = body.str("version")!!
        val etag = "\"$version\""
        val asked = request.headers["If-None-Match"]?.split(',')?.map { it.trim().removePrefix("W/").trim('"') }.orEmpty()
        if (version in asked) return MockResponse.Builder().code(304).addHeader("ETag", etag).build()
        return json(200, JsonObject(body + ("screen" to JsonObject(screenPart)))).newBuilder().addHeader("ETag", etag).build()
    }

    private fun widgetData(id: String): MockResponse {
        val data = synchronized(lock) { content.widgets[id] } ?: throw Fail(404, "unknown_widget", "no data for widget $id")
        return MockResponse.Builder().code(200).addHeader("Content-Type", "application/json").body(data.toString()).build()
    }

    private fun media(request: RecordedRequest, sha: String): MockResponse {
        val file = synchronized(lock) { files[sha] } ?: throw Fail(404, "unknown_media", "no file $sha")
        val total = file.length()
        val range = request.headers["Range"]?.let { Regex("""bytes=(\d*)-(\d*)""").matchEntire(it.trim()) }
        var from = 0L
        var to = total - 1
        if (range != null) {
            val (a, b) = range.destructured
            if (a.isEmpty()) from = maxOf(0, total - (b.toLongOrNull() ?: 0)) else {
                from = a.toLong()
                if (b.isNotEmpty()) to = minOf(b.toLong(), total - 1)
            }
            if (from >= total || from > to) {
                return MockResponse.Builder().code(416).addHeader("Content-Range", "bytes */$total").build()
            }
        }
        val length = to - from + 1
        val builder = MockResponse.Builder().code(if (range != null) 206 else 200)
            .addHeader("Content-Type", mimeOf(file.name)).addHeader("Accept-Ranges", "bytes")
        if (range != null) builder.addHeader("Content-Range", "bytes $from-$to/$total")
        return builder.body(object : MockResponseBody {
            override val contentLength = length
            override fun writeTo(sink: BufferedSink) {
                file.inputStream().use { input ->
                    input.skipNBytes(from)
                    input.source().buffer().use { sink.write(it, length) }
                }
                sink.flush()
            }
        }).build()
    }

    private fun heartbeat(request: RecordedRequest, screen: Screen): MockResponse {
        val body = bodyObject(request)
        val due = synchronized(lock) {
            record(screen.id, "rest", body)
            commands.filter { it.screenId == screen.id && it.state == "queued" }.onEach { it.state = "sent" }
        }
        return json(200, obj("server_time" to now(), "manifest_version" to synchronized(lock) { content.version },
            "commands" to due.map { envelope("command", it.body) }, "next_poll_s" to nextPollS))
    }

    /** Records a heartbeat and the command results it carries (under the lock). */
    private fun record(screenId: String, via: String, heartbeat: JsonObject) {
        heartbeats += Received(screenId, now(), via, heartbeat)
        (heartbeat["command_results"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().forEach { recordResult(screenId, "heartbeat", it) }
    }

    private fun recordResult(screenId: String, via: String, result: JsonObject) {
        commandResults += Received(screenId, now(), via, result)
        commands.firstOrNull { it.id == result.str("command_id") }?.state = "done"
    }

    private fun pop(request: RecordedRequest, screen: Screen): MockResponse {
        var bytes = request.body?.toByteArray() ?: ByteArray(0)
        if (request.headers["Content-Encoding"].equals("gzip", ignoreCase = true)) {
            bytes = GZIPInputStream(bytes.inputStream()).use { it.readBytes() }
        }
        val events = (parseObject(String(bytes))["events"] as? JsonArray).orEmpty()
        var accepted = 0
        var duplicates = 0
        var rejected = 0
        synchronized(lock) {
            for (event in events) {
                val id = (event as? JsonObject)?.str("event_id")
                when {
                    id == null -> rejected++
                    id in playEvents -> duplicates++
                    else -> { playEvents[id] = Received(screen.id, now(), "rest", event); accepted++ }
                }
            }
        }
        return json(200, obj("accepted" to accepted, "duplicates" to duplicates, "rejected" to rejected))
    }

    private fun uploadStart(request: RecordedRequest, screen: Screen): MockResponse {
        val body = bodyObject(request)
        val upload = Upload("up_" + hex(8), screen.id, body.str("kind"), body.str("content_type"),
            (body["size_bytes"] as? JsonPrimitive)?.longOrNull ?: 0L, now())
        synchronized(lock) { uploads[upload.key] = upload }
        return json(200, obj("upload_url" to "$apiBase/uploads/${upload.key}", "upload_key" to upload.key, "method" to "PUT",
            "headers" to JsonObject(emptyMap())))
    }

    private fun uploadPut(request: RecordedRequest, key: String): MockResponse {
        val upload = synchronized(lock) { uploads[key] } ?: throw Fail(404, "unknown_upload", "no upload $key")
        upload.bytes = request.body?.toByteArray() ?: ByteArray(0)
        return json(200, obj("upload_key" to key, "size_bytes" to upload.bytes!!.size))
    }

    private fun latestRelease(request: RecordedRequest): MockResponse {
        val url = request.url
        val channel = url.queryParameter("channel") ?: "stable"
        val sdk = url.queryParameter("sdk_int")?.toIntOrNull()
        val abi = url.queryParameter("abi")
        val best = synchronized(lock) { releases.toList() }.filter {
            it.str("channel") == channel && (sdk == null || ((it["min_sdk"] as JsonPrimitive).intOrNull ?: 0) <= sdk) &&
                (abi == null || it.str("abi") == "universal" || it.str("abi") == abi)
        }.maxByOrNull { (it["build"] as JsonPrimitive).intOrNull ?: 0 }
            ?: throw Fail(404, "no_release", "no release for channel $channel")
        return json(200, best)
    }

    private fun release(id: String): MockResponse = json(200, synchronized(lock) {
        releases.lastOrNull { it.str("id") == id || it.str("version") == id }
    } ?: throw Fail(404, "unknown_release", "no release $id"))

    // ---- The live link ------------------------------------------------------------------------------------

    private fun liveLink(request: RecordedRequest): MockResponse {
        if (!request.headers["Upgrade"].equals("websocket", ignoreCase = true)) {
            throw Fail(400, "not_websocket", "the live link needs a WebSocket upgrade")
        }
        val token = bearer(request) ?: request.url.queryParameter("token") ?: request.url.queryParameter("access_token")
        val screen = authorize(token)
        return MockResponse.Builder().webSocketUpgrade(LiveLink(this, screen.id)).build()
    }

    internal fun opened(link: LiveLink) = synchronized(lock) { links += link }
    internal fun closed(link: LiveLink) = synchronized(lock) { links -= link }

    /** A message the live link received: recorded, then answered as its type asks. */
    internal fun received(link: LiveLink, text: String) {
        val message = runCatching { parseObject(text) }.getOrNull() ?: return
        val data = message["data"]
        var due = emptyList<Command>()
        val reply: Pair<String, JsonObject>? = synchronized(lock) {
            val screen = screens[link.screenId] ?: return
            messages += Received(screen.id, now(), "ws", message)
            screen.lastSeen = now()
            when (message.str("type")) {
                "hello" -> {
                    screen.hello = data
                    ((data as? JsonObject)?.get("pending_results") as? JsonArray).orEmpty().filterIsInstance<JsonObject>().forEach { recordResult(screen.id, "hello", it) }
                    link.greeted = true
                    due = commands.filter { it.screenId == screen.id && it.state == "queued" }
                    "welcome" to obj("server_time" to now(), "screen" to obj("id" to screen.id, "name" to screen.name),
                        "manifest_version" to content.version, "heartbeat_interval_s" to heartbeatIntervalS)
                }
                "heartbeat" -> {
                    if (data is JsonObject) record(screen.id, "ws", data)
                    "heartbeat_ack" to obj("server_time" to now(), "manifest_version" to content.version)
                }
                "command_ack" -> {
                    val id = (data as? JsonObject)?.str("command_id")
                    commands.firstOrNull { it.id == id && it.state != "done" }?.state = "acked"
                    null
                }
                "command_result" -> {
                    if (data is JsonObject) recordResult(screen.id, "ws", data)
                    null
                }
                else -> null
            }
        }
        if (reply != null) link.send(reply.first, reply.second)
        if (due.isNotEmpty()) link.sendCommands(due)
    }

    /** Sends commands over a link, marking them sent. */
    private fun LiveLink.sendCommands(due: List<Command>) {
        for (c in due) {
            val take = synchronized(lock) { (c.state == "queued").also { if (it) c.state = "sent" } }
            if (take) send("command", c.body)
        }
    }

    // ---- Tokens -------------------------------------------------------------------------------------------

    private fun accessToken(screen: Screen): String {
        val now = Instant.now().epochSecond
        return jwt(obj("sub" to screen.id, "typ" to "access", "iat" to now, "exp" to now + accessTtlS, "jti" to hex(6)))
    }

    /** A fresh refresh token for the screen; the one before it stops working. */
    private fun refreshTokenFor(screen: Screen): String {
        val token = jwt(obj("sub" to screen.id, "typ" to "refresh", "iat" to Instant.now().epochSecond, "jti" to hex(8)))
        screen.refreshToken = token
        return token
    }

    private fun jwt(claims: JsonObject): String {
        val head = b64(JWT_HEADER.toByteArray()) + "." + b64(claims.toString().toByteArray())
        return head + "." + b64(hmac(head))
    }

    /** The claims of a token this server signed, or null. */
    private fun verify(token: String?): JsonObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        if (!MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).toByteArray(), parts[2].toByteArray())) return null
        return runCatching { parseObject(String(Base64.getUrlDecoder().decode(parts[1]))) }.getOrNull()
    }

    /** The screen a valid access token belongs to; 401 otherwise (expired, revoked, unknown, wrong kind). */
    private fun authorize(token: String?): Screen = synchronized(lock) {
        val claims = verify(token) ?: throw Fail(401, "unauthorized", "missing or invalid token")
        val exp = (claims["exp"] as? JsonPrimitive)?.longOrNull ?: 0
        if (claims.str("typ") != "access" || exp <= Instant.now().epochSecond) throw Fail(401, "unauthorized", "token expired")
        val screen = screens[claims.str("sub")] ?: throw Fail(401, "unauthorized", "unknown screen")
        if (screen.revoked != null) throw Fail(401, "revoked", screen.revoked!!)
        screen
    }

    private fun hmac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

    // ---- Admin endpoints ----------------------------------------------------------------------------------

    private fun admin(request: RecordedRequest, sub: String): MockResponse {
        val method = request.method
        val seg = sub.trim('/').split('/')
        val screenFilter = request.url.queryParameter("screen")
        fun list(items: List<Received>) = json(200, JsonArray(items.filter { screenFilter == null || it.screenId == screenFilter }.map { it.toJson() }))
        return when {
            method == "GET" && sub == "/pairings" -> json(200, JsonArray(pairings()))
            method == "POST" && sub == "/pair/confirm" -> {
                val body = bodyObject(request)
                val code = body.str("code") ?: throw Fail(400, "bad_request", "code missing")
                val id = confirm(code, body.str("name") ?: "Screen")
                json(200, obj("screen_id" to id, "name" to (body.str("name") ?: "Screen")))
            }
            method == "GET" && sub == "/screens" -> json(200, JsonArray(screens()))
            method == "POST" && sub == "/content" -> {
                val body = bodyObject(request)
                val manifest = body["manifest"] as? JsonObject ?: throw Fail(400, "bad_request", "manifest missing")
                val widgets = (body["widgets"] as? JsonObject).orEmpty()
                val fetchWithin = (body["fetch_within_s"] as? JsonPrimitive)?.intOrNull ?: 0
                json(200, obj("version" to publishContent(manifest, body.str("folder")?.let(::File), widgets, fetchWithin)))
            }
            method == "POST" && seg.size == 3 && seg[0] == "screens" && seg[2] == "commands" -> {
                val body = bodyObject(request)
                val type = body.str("type") ?: throw Fail(400, "bad_request", "type missing")
                json(200, obj("command_id" to queue(seg[1], type, body["params"], body.str("expires_at"))))
            }
            method == "POST" && seg.size == 3 && seg[0] == "screens" && seg[2] == "revoke" -> {
                revoke(seg[1], bodyObject(request).str("reason") ?: "revoked")
                json(200, obj("screen_id" to seg[1], "revoked" to true))
            }
            method == "GET" && sub == "/commands" -> json(200, JsonArray(commands()))
            method == "POST" && sub == "/releases" -> {
                val body = bodyObject(request)
                val file = body.str("file") ?: throw Fail(400, "bad_request", "file missing")
                val version = body.str("version") ?: throw Fail(400, "bad_request", "version missing")
                val build = (body["build"] as? JsonPrimitive)?.intOrNull ?: throw Fail(400, "bad_request", "build missing")
                json(200, publishRelease(File(file), version, build, body.str("channel") ?: "stable",
                    (body["min_sdk"] as? JsonPrimitive)?.intOrNull ?: 26, body.str("abi") ?: "universal", body.str("id")))
            }
            method == "GET" && sub == "/releases" -> json(200, JsonArray(releases()))
            method == "GET" && sub == "/heartbeats" -> list(heartbeats())
            method == "GET" && sub == "/command-results" -> list(commandResults())
            method == "GET" && sub == "/events" -> list(playEvents())
            method == "GET" && sub == "/messages" -> list(messages())
            method == "GET" && sub == "/uploads" ->
                json(200, JsonArray(uploads().filter { screenFilter == null || it.screenId == screenFilter }.map { it.toJson() }))
            method == "GET" && seg.size == 2 && seg[0] == "uploads" -> {
                val upload = upload(seg[1]) ?: throw Fail(404, "unknown_upload", "no upload ${seg[1]}")
                val bytes = upload.bytes ?: throw Fail(404, "not_uploaded", "nothing uploaded to ${seg[1]} yet")
                MockResponse.Builder().code(200).addHeader("Content-Type", upload.contentType ?: "application/octet-stream")
                    .body(okio.Buffer().write(bytes)).build()
            }
            else -> throw Fail(404, "not_found", "no admin route $method $sub")
        }
    }

    // ---- Helpers ------------------------------------------------------------------------------------------

    /** Gives a manifest body its `version` (its own, else a hash of it) and `generated_at`. */
    private fun versioned(body: JsonObject): JsonObject {
        val version = body.str("version") ?: sha256(body.toString().toByteArray()).take(12)
        return JsonObject(body + mapOf("version" to JsonPrimitive(version),
            "generated_at" to (body["generated_at"] ?: JsonPrimitive(now()))))
    }

    internal fun envelope(type: String, data: JsonElement?): JsonObject =
        obj("type" to type, "id" to "msg_" + hex(8), "ts" to now(), "data" to data)

    private fun bodyObject(request: RecordedRequest): JsonObject {
        val text = request.body?.utf8().orEmpty()
        return if (text.isBlank()) JsonObject(emptyMap()) else parseObject(text)
    }

    private fun bearer(request: RecordedRequest): String? =
        request.headers["Authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    private fun json(code: Int, body: JsonElement): MockResponse =
        MockResponse.Builder().code(code).addHeader("Content-Type", "application/json").body(body.toString()).build()

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val JWT_HEADER = """{"alg":"HS256","typ":"JWT"}"""
        private val random = SecureRandom()
        // MockWebServer logs every request at INFO; kept here so the level holds.
        @Suppress("unused") private val quiet = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        private fun normalize(code: String) = code.uppercase().filter { it.isLetterOrDigit() }
        private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        internal fun now(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

        private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        private fun sha256(file: File): String {
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(65536)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }

        private fun mimeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
            "mp4", "m4v" -> "video/mp4"
            "webm" -> "video/webm"
            "webp" -> "image/webp"
            "zip" -> "application/zip"
            "apk" -> "application/vnd.android.package-archive"
            else -> URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        }

        private fun parseObject(text: String): JsonObject =
            Json.parseToJsonElement(text) as? JsonObject ?: throw Fail(400, "bad_request", "a JSON object was expected")
    }
}

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/** A JSON object of the pairs whose value is not null (null values are left out, as the app writes them). */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null && it.second != JsonNull }.associate { (k, v) -> k to toJson(v) })

private fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map(::toJson))
    else -> JsonPrimitive(value.toString())
}

/** One live link (WebSocket) of a screen. */
class LiveLink internal constructor(private val server: StandInServer, @JvmField val screenId: String) : okhttp3.WebSocketListener() {
    @Volatile var socket: WebSocket? = null
    /** Set once the screen said hello; commands go out over greeted links only. */
    @Volatile var greeted = false

    fun send(type: String, data: JsonElement?): Boolean = socket?.send(server.envelope(type, data).toString()) ?: false

    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
        socket = webSocket
        server.opened(this)
    }
    override fun onMessage(webSocket: WebSocket, text: String) = server.received(this, text)
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        server.closed(this)
    }
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = server.closed(this)
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = server.closed(this)
}
