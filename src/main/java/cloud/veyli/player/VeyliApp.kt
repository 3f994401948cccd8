package cloud.veyli.player

import android.app.Application
import android.content.Intent
import app.device.DeviceOwnerPolicy
import app.kiosk.ActivityLifecycleTracker
import app.kiosk.CrashHandler
import app.logging.FileLogWriter
import app.logging.LoggerHolder
import cloud.veyli.player.service.PlayerService
import java.io.File

/** The application (written here only as far as what builds names it; the full one waits in src/main/pending). */
class VeyliApp : Application() {
    private val deviceOwnerPolicy = lazy { DeviceOwnerPolicy(this) }

    lateinit var log: FileLogWriter

    override fun onCreate() {
        super.onCreate()
        log = FileLogWriter(File(filesDir, "logs"))
        LoggerHolder.writer = log
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        startForegroundService(Intent(this, PlayerService::class.java))
    }

    fun getDeviceOwnerPolicy(): DeviceOwnerPolicy = deviceOwnerPolicy.value

    /** Crash times (epoch ms) of the last five minutes, as CrashHandler records them. */
    fun recentCrashes(): List<Long> {
        val since = System.currentTimeMillis() - 5 * 60_000L
        return getSharedPreferences("app", 0).getString("crashes", "").orEmpty().split(',')
            .mapNotNull { it.toLongOrNull() }.filter { it > since }
    }

    companion object {
        /** The Compose stability marker the compiled callers read; its value means nothing. */
        @JvmField var stable = 0
    }
}
