package cloud.veyli.player

import android.app.Application
import android.content.Intent
import app.command.CommandStore
import app.device.ControlsStore
import app.device.DeviceOwnerPolicy
import app.device.LocationTracker
import app.display.Html5PackageCache
import app.display.PlaybackController
import app.display.WidgetStore
import app.kiosk.ActivityLifecycleTracker
import app.kiosk.KioskCommandHandler
import app.kiosk.CrashHandler
import app.kiosk.PairingController
import app.kiosk.ServiceFactory
import app.logging.FileLogWriter
import app.logging.LoggerHolder
import app.logging.TrustedClock
import app.pop.EventQueue
import app.pop.ProofOfPlayUploader
import app.updater.OtaPrefs
import app.updater.Updater
import cloud.veyli.player.service.PlayerService
import health.HealthCollector
import okhttp3.OkHttpClient
import player.net.ApiClient
import player.net.CredentialStore
import player.net.Session
import sync.ContentCache
import sync.SyncManager
import java.io.File

/** The application: opens the file log, holds the app's services (built on first use) and starts the player. */
class VeyliApp : Application() {
    /**
     * Each service is built on first use by ServiceFactory at its index. The cast is unchecked, so
     * an index that yields another type fails only where the value is used.
     */
    @JvmField val contentCache: Lazy<ContentCache> = made(21)
    @JvmField val controlsStore: Lazy<ControlsStore> = made(19)
    @JvmField val eventQueue: Lazy<EventQueue> = made(7)
    @JvmField val updater: Lazy<Updater> = made(9)
    @JvmField val credentialStore: Lazy<CredentialStore> = made(1)
    @JvmField val healthCollector: Lazy<HealthCollector> = made(5)
    @JvmField val commandStore: Lazy<CommandStore> = made(20)
    @JvmField val htmlDir: Lazy<File> = made(23)
    @JvmField val pairingController: Lazy<PairingController> = made(3)
    @JvmField internal val playbackController: Lazy<PlaybackController> = made(0)
    @JvmField val html5Cache: Lazy<Html5PackageCache> = made(24)
    @JvmField val popUploader: Lazy<ProofOfPlayUploader> = made(8)
    /** Where the widgets' data comes from, as the screen provides it to the composables. */
    @JvmField val widgetStore: Lazy<WidgetStore> = made(10)
    /** One HTTP client for the API, downloads and the live link. */
    @JvmField val httpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    /** The API client for an API base. */
    @JvmField val apiClient: (String) -> ApiClient = { base -> ApiClient(httpClient.value, base) }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var log: FileLogWriter

    private val session = made<Session>(4)
    private val syncManager = made<SyncManager>(22)
    private val clock = made<TrustedClock>(6)
    private val otaPrefs = made<OtaPrefs>(11)
    private val deviceOwnerPolicy = made<DeviceOwnerPolicy>(17)
    private val locationTracker = made<LocationTracker>(18)
    private val commandHandler = made<KioskCommandHandler>(2)

    override fun onCreate() {
        super.onCreate()
        // The file log is installed first, so it is in place for the handler and the service
        // started below.
        log = FileLogWriter(File(filesDir, "logs"))
        LoggerHolder.writer = log
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        // A service started this way must call startForeground within the system's time limit;
        // PlayerService does so in its onCreate.
        startForegroundService(Intent(this, PlayerService::class.java))
    }

    fun session() = session.value
    fun syncManager() = syncManager.value
    fun clock() = clock.value
    fun otaPrefs() = otaPrefs.value
    fun getDeviceOwnerPolicy(): DeviceOwnerPolicy = deviceOwnerPolicy.value
    fun locationTracker() = locationTracker.value
    fun commandHandler() = commandHandler.value

    /** What plays now, as the heartbeat reports it. */
    fun playbackState(): String = playbackController.value.stateView.value.javaClass.simpleName.lowercase()

    /** Crash times (epoch ms) of the last five minutes, as CrashHandler records them. */
    fun recentCrashes(): List<Long> {
        // Five minutes is 300,000 ms.
        val since = System.currentTimeMillis() - 5 * 60_000L
        // Entries that do not parse, including the empty one from a missing or trailing comma, are
        // skipped; "100,x," gives [100] before the time filter.
        return getSharedPreferences("app", MODE_PRIVATE).getString("crashes", "").orEmpty().split(',')
            .mapNotNull { it.toLongOrNull() }.filter { it > since }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> made(index: Int): Lazy<T> = lazy { ServiceFactory(this, index).invoke() as T }

    companion object {
        /** The Compose stability marker the compiled callers read; its value means nothing. */
        @JvmField var stable = 0
    }
}
