package app.command

import android.os.Looper
import app.device.ControlsStore
import app.device.DeviceOwnerPolicy
import app.logging.FileLogWriter
import app.service.DownloadConfig
import app.updater.OtaPrefs
import app.updater.Updater
import cloud.veyli.player.VeyliApp
import java.io.File
import java.time.Duration
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.net.ApiClient
import player.net.CredentialStore
import player.net.JsonFormat
import player.net.PairingTest
import player.net.PlayerCommand
import player.net.Session
import server.StandInServer
import sync.ContentCache
import sync.SyncManager
import app.kiosk.KioskCommandHandler

/** The command side as the app wires it (ServiceFactory 2, 13, 20, 22), for a screen paired with [server]. */
class CommandRig(val server: StandInServer) {
    val app = (RuntimeEnvironment.getApplication() as VeyliApp)
        // The crash handler the app installs would end the test JVM on a stray exception.
        .also { Thread.setDefaultUncaughtExceptionHandler(null) }
    val http = OkHttpClient()
    val api = { base: String -> ApiClient(http, base) }
    /**
     * Pairs with the server when the rig is built, so every test starts with saved credentials.
     */
    val credentials = CredentialStore(app).also { it.saveCredentials(PairingTest.pair(server, api(server.apiBase))) }
    val session = Session(credentials, api)
    /**
     * Throws here if pairing saved no credentials.
     */
    val screenId: String = session.credentials!!.screenId
    val cache = ContentCache(File(app.filesDir, "media"))
    /**
     * Media and the saved manifest live under filesDir.
     */
    val sync = SyncManager(session, api, DownloadConfig(http, cache), cache, File(app.filesDir, "manifest.json"))
    val policy = DeviceOwnerPolicy(app)
    val controls = ControlsStore(app)
    val logs = FileLogWriter(File(app.filesDir, "logs"))
    val ota = OtaPrefs(app.getSharedPreferences("ota", 0))
    val kiosk = KioskCommandHandler(app, session, api, sync, policy, controls, logs,
        Updater(app, policy, DownloadConfig(http, ContentCache(File(app.filesDir, "ota"))), ota))
    val store = CommandStore(app)
    val commands = CommandHandler(kiosk, store)

    /**
     * Counter behind the default ids cmd_1, cmd_2, ..., unique within one rig.
     */
    private var ids = 0

    /** A command as the server sends it. */
    fun command(type: String, params: String = "{}", expiresAt: String? = null, id: String = "cmd_${++ids}"): PlayerCommand =
        JsonFormat.format.decodeFromString(PlayerCommand.serializer(),
            """{"command_id":"$id","type":"$type","params":$params${expiresAt?.let { ""","expires_at":"$it"""" } ?: ""}}""")

    /** Runs the main looper (lifecycle scopes, screen capture), its clock along, until [done] or 10 s. */
    fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The looper clock moves 10 ms per turn, not with the real clock as in the other
            // tests' run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Checks once more, so a condition met on the last turn still passes.
        check(done()) { "timed out" }
    }
}
