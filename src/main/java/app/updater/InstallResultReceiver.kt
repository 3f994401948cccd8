package app.updater

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import app.kiosk.KioskController
import kotlin.time.Duration.Companion.minutes

/**
 * Gets the status of the installer session [UpdateManager] committed and completes the waiting
 * [InstallSession]: null on success, the installer's message otherwise. An install that waits for
 * the user's confirmation keeps the confirmation intent and shows it over the paused kiosk.
 */
class InstallResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With no install waiting, for example after the process restarted since the commit, the
        // broadcast is dropped and nothing is completed.
        val session = Updater.pendingInstall ?: return
        // A broadcast without a status counts as a failure, so the waiting session still gets a
        // message.
        when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // Without a confirmation intent there is nothing to show, and the session keeps
                // waiting for a later broadcast.
                @Suppress("DEPRECATION")
                val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
                session.intent = confirm
                session.onScreen = true
                // The kiosk pauses for 15 minutes (900,000 ms) while the confirmation is on the
                // screen.
                KioskController.pauseKiosk(context, 15.minutes.inWholeMilliseconds)
                // If the confirmation cannot be started, the session keeps waiting and still holds
                // the intent in session.intent.
                runCatching { context.startActivity(Intent(confirm).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
            PackageInstaller.STATUS_SUCCESS -> session.deferred.complete(null)
            else -> session.deferred.complete(intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE) ?: "install failed (status $status)")
        }
    }
}
