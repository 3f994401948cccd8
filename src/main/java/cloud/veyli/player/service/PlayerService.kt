package cloud.veyli.player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.kiosk.KioskController
import app.service.DelayedActionTask
import app.service.PlayerServiceTask
import app.service.ServiceCompatHelper
import app.service.ServiceStartTask
import app.service.ServiceStopTask
import cloud.veyli.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs in the foreground and keeps the player in front, unless the kiosk is paused; starts the
 * background jobs (proof of play, root check, daily restart) with it and stops them with it.
 */
class PlayerService : Service() {
    /**
     * Main-thread scope, cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val controller by lazy { BackgroundJobs(application) }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // IMPORTANCE_MIN keeps the notification out of sight. Creating an existing channel again
        // is allowed, so every onCreate does it.
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_MIN))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle("Player running")
            .setOngoing(true)
            .build()
        // Called in onCreate so that startForeground comes soon after startForegroundService.
        ServiceCompatHelper.showForegroundNotification(this, notification)
        scope.launch { PlayerServiceTask(this@PlayerService)() }
        scope.launch { ServiceStartTask(controller)() }
    }

    /**
     * After the system kills the service it recreates it, with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // stop only cancels the controller's jobs: it never waits.
        runBlocking { ServiceStopTask(controller)() }
        // Cancelled after the controller's jobs have been told to stop.
        scope.cancel()
        super.onDestroy()
    }

    /** Checks every 30 s that the player is in front and brings it back when it is not, except while the kiosk is paused. */
    suspend fun watchPlayer() {
        // The first check comes only after 30 s.
        while (true) {
            delay(30_000)
            startPlayer(this)
        }
    }

    companion object {
        private const val CHANNEL = "player"

        @JvmStatic
        suspend fun startPlayer(service: PlayerService) {
            // With no stored pause the default 0 is in the past, so the kiosk counts as not
            // paused.
            val pausedUntil = service.getSharedPreferences("kiosk", Context.MODE_PRIVATE).getLong("paused_until", 0L)
            // Nothing is done while the player is in front or the pause has not yet run out.
            if (KioskController.playerFront || System.currentTimeMillis() < pausedUntil) return
            KioskController.launchPlayer(service, "watchdog")
            DelayedActionTask(service, "watchdog")()
        }
    }
}
