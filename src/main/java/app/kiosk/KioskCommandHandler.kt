package app.kiosk

import android.media.AudioManager
import android.util.Log
import app.device.ControlsStore
import app.device.DeviceOwnerPolicy
import app.logging.FileLogWriter
import app.updater.Updater
import app.logging.LoggerHolder
import cloud.veyli.player.MainActivity
import cloud.veyli.player.VeyliApp
import player.net.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import player.net.ApiCall
import player.net.HttpException
import player.net.PlayerUploadRequest
import player.net.PostRequest
import player.net.Session
import player.net.PlayerUploadResponse
import sync.SyncManager
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

/* executes remote commands. */
class KioskCommandHandler(
    private val app: VeyliApp,
    private val session: Session,
    private val api: (String) -> ApiClient,
    val sync: SyncManager,
    val device: DeviceOwnerPolicy,
    val state: ControlsStore,
    @JvmField val logger: FileLogWriter,
    private val updater: Updater,
) {

    /* weak so a destroyed activity can't leak. */
    @Volatile
    var activityRef: WeakReference<MainActivity>? = null

    /* the identify overlay to show until its time; null when none is asked. */
    val identifyOverlay = MutableStateFlow<Identify?>(null)

    /* wipes the disk cache and resyncs. */
    fun clearCache() {
        sync.resync()
    }

    /* zips recent log files and uploads them. */
    suspend fun uploadLogs(minutes: Int): String {
        // Zipping reads and compresses files, so it runs on the IO dispatcher.
        val bytes = withContext(Dispatchers.IO) {
            // A null result from the zipper fails here with a NullPointerException, not an
            // IOException.
            (RecentFilesZipper(minutes, this@KioskCommandHandler, null) as suspend CoroutineScope.() -> ByteArray?)(this)
        }!!
        return upload("logs", "application/zip", bytes)
    }

    /**
     * Only publishes the overlay and never clears it. Zero or negative seconds give an untilMs
     * that has already passed, so its timer expires at once.
     */
    fun identify(seconds: Int) {
        val creds = session.credentials
        // Multiplies as Long, so a large seconds value can't overflow Int milliseconds.
        val delayMs = seconds * 1000L

        // Replaces any earlier identify overlay, since the flow holds only the latest value.
        // Unpaired devices get empty screen name and id.
        identifyOverlay.value = Identify(
            System.currentTimeMillis() + delayMs,
            creds?.screenName.orEmpty(),
            creds?.screenId.orEmpty(),
        )
    }

    /* reboots the device via device owner or root. returns an error
       message, or null once the reboot was requested. */
    fun reboot(): String? {
        // Logged before acting, because a successful reboot can end the process before anything
        // after it is written.
        Log.i("Commands", "rebooting the device (remote command)")
        LoggerHolder.writer?.write('I', "Commands", "rebooting the device (remote command)", null)

        return when {
            // Device owner wins when both apply, and its failure returns a message without trying
            // su.
            device.isDeviceOwner() ->
                runCatching {
                    // Any exception from the reboot call becomes the returned message, and success
                    // yields null.
                    device.policyManager.reboot(device.adminComponent)
                }.exceptionOrNull()?.let { "device owner reboot failed: ${it.message}" }

            device.rooted ->
                runCatching {
                    // A null result only means su was started. It does not confirm the reboot
                    // happened.
                    ProcessBuilder("su", "-c", "reboot").start()
                }.exceptionOrNull()?.let { "root reboot failed: ${it.message}" }

            else -> "reboot needs device owner or root"
        }
    }

    /* schedules a relaunch 1.5s out, then exits the process. */
    fun restartPlayer() {
        // Logged first for the same reason as reboot: exitProcess ends everything after it.
        Log.i("Commands", "restarting the player (remote command)")
        LoggerHolder.writer?.write('I', "Commands", "restarting the player (remote command)", null)

        // The relaunch must be scheduled before exitProcess, which never returns.
        KioskController.scheduleResume(app, 1_500)
        exitProcess(0)
    }

    /* captures on the main thread, encodes off it. */
    suspend fun captureScreenshot(): String {
        // Fails fast when no activity is attached or it has been collected, because there is
        // nothing to capture.
        val activity = activityRef?.get() ?: throw IOException("player screen not visible")
        val bitmap = withContext(Dispatchers.Main) {
            activity.captureScreen()
        }
        // Default suits CPU-bound compression. A failed encode gives null, which the !! turns into
        // a NullPointerException.
        val bytes = withContext(Dispatchers.Default) {
            bitmap.encode()
        }!!
        return upload("screenshot", "image/jpeg", bytes)
    }

    /* Sets the media stream volume, `percent` clamped to 0..100 and
       scaled over the stream's own max index. */
    fun setVolume(percent: Int) {
        val audio = device.context.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Out-of-range input is clamped, so 150 sets the maximum and -5 mutes.
        val clamped = percent.coerceIn(0, 100)
        // Rounds to the nearest index rather than truncating, so with max 15, 50% gives
        // (750+50)/100 = 8 where plain division would give 7. The last argument 0 passes no flags,
        // so no volume UI is shown.
        val index = (clamped * max + 50) / 100
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
    }

    /**
     * Returns null once the updater reports no error, else a message; without credentials the
     * message is "not paired".
     */
    suspend fun updateApp(channel: String, ack: () -> Unit): String? {
        val creds = session.credentials ?: return "not paired"
        var token = session.validToken()
        val client = api(creds.apiBase)
        val release = try {
            client.downloadRelease(token, channel)
        } catch (e: HttpException) {
            // Only a 401 earns one refresh and retry. Any other status becomes an error message,
            // and a second failure after the refresh propagates as an exception.
            if (e.statusCode != 401) return "release lookup failed: ${e.errorMessage}"
            token = session.refreshToken(token)
            client.downloadRelease(token, channel)
        }
        val planned = "updating to ${release.version} (${release.build})"
        Log.i("Commands", planned)
        LoggerHolder.writer?.write('I', "Commands", planned, null)

        // Progress is reported through ack while the update runs. The result is the updater's own
        // error string or null.
        return updater.runUpdate(
            release = release,
            manual = true,
            callback = ack,
        )
    }

    /* requests an upload slot (refreshing the token once on a 401),
       sends the bytes, and returns the upload key. */
    private suspend fun upload(kind: String, contentType: String, bytes: ByteArray): String {
        // Unlike updateApp, being unpaired throws an IOException instead of returning a message.
        val creds = session.credentials ?: throw IOException("not paired")
        var token = session.validToken()
        val client = api(creds.apiBase)
        val offer = try {
            client.execute(
                PostRequest(
                    client,
                    "/uploads",
                    PlayerUploadRequest.serializer(),
                    PlayerUploadRequest(bytes.size.toLong(), kind, contentType),
                    token,
                    PlayerUploadResponse.serializer(),
                ),
            )
        } catch (e: HttpException) {
            // Unlike updateApp, non-401 errors are rethrown rather than turned into a message.
            if (e.statusCode != 401) throw e
            // The refreshed token is used for one retry only; a second failure propagates to the
            // caller.
            token = session.refreshToken(token)
            client.execute(
                PostRequest(
                    client,
                    "/uploads",
                    PlayerUploadRequest.serializer(),
                    PlayerUploadRequest(bytes.size.toLong(), kind, contentType),
                    token,
                    PlayerUploadResponse.serializer(),
                ),
            )
        }

        offer as PlayerUploadResponse
        // The bytes are sent only after the slot offer succeeds. The same offer supplies the key
        // returned below.
        client.execute(ApiCall(offer, bytes, contentType, client))

        // Integer division, so anything under 1024 bytes reports 0 KB.
        val done = "uploaded $kind (${bytes.size / 1024} KB)"
        Log.i("Commands", done)
        LoggerHolder.writer?.write('I', "Commands", done, null)

        // The key comes from the slot offer, not from the byte upload's response.
        return offer.uploadKey
    }
}
