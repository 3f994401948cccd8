package cloud.veyli.player.service

import android.content.Context
import app.kiosk.KioskController
import app.logging.AppLog
import app.service.FlowCollectTask
import app.service.RootCheckTask
import app.service.ServiceSyncTask
import app.service.PopFlushTask
import cloud.veyli.player.VeyliApp
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync.Manifest

/**
 * Starts and stops what runs in the background beside the player: the proof-of-play uploads, the
 * wait on the content sync, the root check, dropping the HTML packages the manifest no longer names
 * and the daily restart the manifest's screen settings name.
 */
class BackgroundJobs(@JvmField val app: Context) {
    /**
     * Written under the lock in register but read and cleared without it in stop, so it is
     * volatile.
     */
    @Volatile
    private var scope: CoroutineScope? = null

    suspend fun start() = register(this)

    suspend fun stop() {
        scope?.cancel()
        scope = null
    }

    /**
     * stop cancels without waiting, so old jobs may still be finishing while the new ones start.
     */
    suspend fun restart() {
        stop()
        start()
    }

    suspend fun sync() {
        awaitSync(this)
    }

    /**
     * When [manifest]'s screen next wants its daily restart ("HH:mm" in the screen's time zone), or
     * null when it wants none.
     */
    suspend fun nextDailyRestart(manifest: Any?): ZonedDateTime? {
        val screen = (manifest as? Manifest)?.screen ?: return null
        // A missing or unparsable time ("HH:mm", for example "03:30") means no daily restart.
        val at = screen.dailyRestart?.let { runCatching { LocalTime.parse(it) }.getOrNull() } ?: return null
        // An unknown or missing time zone falls back to the device's zone.
        val zone = screen.timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        val now = ZonedDateTime.now(zone)
        val today = now.with(at)
        // isAfter is strict. At 04:00 with "03:30", or exactly at 03:30, the restart is tomorrow
        // at 03:30.
        return if (today.isAfter(now)) today else today.plusDays(1)
    }

    companion object {
        /** Launches the background jobs, unless they already run. */
        @JvmStatic
        suspend fun register(owner: BackgroundJobs) {
            // The check and the set share the lock, so concurrent calls launch the jobs only once.
            // Nothing inside suspends.
            synchronized(owner) {
                if (owner.scope != null) return
                // SupervisorJob: one task that fails does not cancel the others.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                owner.scope = scope
                scope.launch { PopFlushTask(owner)() }
                scope.launch { ServiceSyncTask(owner)() }
                scope.launch { probe(owner) }
                scope.launch { FlowCollectTask(owner.app as VeyliApp)() }
                scope.launch { scheduleDailyRestart(owner) }
            }
        }

        /**
         * Waits for the content sync that runs, if one does. The sync is MainActivity's, started once
         * the screen is paired under its lifecycle (the server's version notices and resync need that
         * owner); the controller starts none of its own, so two syncs never run side by side.
         */
        @JvmStatic
        suspend fun awaitSync(owner: BackgroundJobs) = (owner.app as VeyliApp).syncManager().syncJob?.join()

        /** Looks once for root, which decides how updates install and whether reboot is offered. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun probe(owner: BackgroundJobs) = withContext(Dispatchers.IO) {
            (RootCheckTask(owner.app as VeyliApp, null) as suspend CoroutineScope.() -> Unit)()
        }

        /**
         * Restarts the player at the daily time the current manifest's screen names; a new
         * manifest replaces the time waited for.
         */
        @JvmStatic
        suspend fun scheduleDailyRestart(owner: BackgroundJobs) {
            (owner.app as VeyliApp).syncManager().stateFlow.map { it.manifest }.distinctUntilChanged().collectLatest { manifest ->
                val time = owner.nextDailyRestart(manifest) ?: return@collectLatest
                // collectLatest cancels this wait when a different manifest arrives, and the wait
                // starts over with its time.
                delay(Duration.between(ZonedDateTime.now(time.zone), time).toMillis())
                AppLog.i("Service", "daily restart")
                // The relaunch is scheduled before exitProcess, which never returns.
                KioskController.scheduleResume(owner.app, 1_500)
                exitProcess(0)
            }
        }
    }
}
