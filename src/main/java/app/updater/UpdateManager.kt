package app.updater

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import app.device.DeviceOwnerPolicy
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The two ways an update APK is installed: a PackageInstaller session (silent for a device owner,
 * otherwise confirmed on the screen), or `pm install` through su on a rooted device.
 */
object UpdateManager {

    /** Writes [apk] into a new installer session and commits it; [InstallResultReceiver] gets the result. */
    fun startInstallSession(context: Context, device: DeviceOwnerPolicy, apk: File): Int {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        // Silent install needs API 31 (setRequireUserAction) and a device that can update
        // silently. Otherwise the installer answers STATUS_PENDING_USER_ACTION and asks on the
        // screen.
        if (Build.VERSION.SDK_INT >= 31 && device.canUpdateSilently()) {
            params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        }
        val sessionId = installer.createSession(params)
        // use closes this session handle after commit; the committed install goes on without it.
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                // Synced to disk before the commit, so the installer reads every written byte.
                session.fsync(out)
            }
            // setPackage keeps the result broadcast inside this app.
            val result = Intent(context, InstallResultReceiver::class.java).setPackage(context.packageName)
            // Mutable: the installer fills in the status extras.
            val pending = PendingIntent.getBroadcast(context, sessionId, result, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            session.commit(pending.intentSender)
        }
        return sessionId
    }

    /** Null when `pm install` reports success, else what it printed. */
    fun installWithRoot(apk: File): String? {
        // The path is quoted for the shell that su -c runs. stderr is merged into stdout, so
        // failures appear in the returned text.
        val process = ProcessBuilder("su", "-c", "pm install -r \"${apk.absolutePath}\"").redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText().trim()
        if (!process.waitFor(2, TimeUnit.MINUTES)) {
            process.destroy()
            return "root install timed out"
        }
        // Success needs both exit code 0 and "Success" in the output. If either is missing, the
        // whole output becomes the message.
        return if (process.exitValue() == 0 && "Success" in out) null else "root install failed: $out"
    }
}
