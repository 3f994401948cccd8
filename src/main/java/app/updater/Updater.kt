package app.updater

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import app.device.DeviceOwnerPolicy
import app.kiosk.KioskController
import app.logging.AppLog
import app.logging.LogLambda
import app.service.DownloadConfig
import player.net.PlayerRelease
import sync.ManifestMedia
import sync.MediaDownloader
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex

/**
 * Downloads a [PlayerRelease] and installs it, reporting progress through
 * [OtaPrefs].
 */
class Updater(
    private val context: Context,
    private val device: DeviceOwnerPolicy,
    private val client: DownloadConfig,
    @JvmField val status: OtaPrefs,
) {

    /** Lets only one [runUpdate] work at a time. */
    private val mutex = Mutex()

    /**
     * Download a release APK to disk.
     */
    suspend fun downloadRelease(release: PlayerRelease): File =
        withContext(Dispatchers.IO) {
            client.download(
                ManifestMedia(release.id, release.url, release.sha256, release.sizeBytes),
                // The bytes on disk so far, as a fraction of the release's size.
                onProgress = LogLambda(release, 3, this@Updater) as (Long) -> Unit,
            )
        }

    /**
     * Hand a downloaded APK to the platform installer and wait for the result.
     */
    suspend fun awaitInstallResult(
        file: File,
        job: UpdateJob,
        sessionSurvivesReboot: Boolean,
    ): String? {
        val deferred = CompletableDeferred<String?>()
        val session = InstallSession(deferred, job, sessionSurvivesReboot)
        pendingInstall = session

        // The installer session id is needed to abandon the session on timeout.
        val sessionId = withContext(Dispatchers.IO) {
            UpdateManager.startInstallSession(context, device, file)
        }
        val sessionWaitMs = if (sessionSurvivesReboot) 15.minutes.inWholeMilliseconds else 3.minutes.inWholeMilliseconds
        val result = withTimeoutOrNull(sessionWaitMs) { deferred.await() }
        // Clear the shared slot only if it still holds this session, so a newer install that
        // replaced it is left in place.
        if (pendingInstall === session) pendingInstall = null
        // A result that arrives right as the timeout fires still counts, so the session is
        // abandoned only when the deferred never completed.
        if (result == null && !deferred.isCompleted) {
            runCatching { context.packageManager.packageInstaller.abandonSession(sessionId) }
            // Nobody answered the prompt, so let the player come back.
            context.getSharedPreferences("kiosk", 0).edit { remove("paused_until") }
            val why = if (session.onScreen) {
                "the install wasn't confirmed on the screen within ${sessionWaitMs / 60_000} minutes"
            } else {
                "install timed out"
            }
            // A second caller waiting on this session's prompt gets the same answer.
            deferred.complete(why)
            return why
        }
        return result
    }

    /**
     * Download [release] and install it. Returns a human-readable failure reason,
     * or null on success. A second call while one is running gets "already
     * running" rather than a second download.
     */
    suspend fun runUpdate(release: PlayerRelease, manual: Boolean, callback: () -> Unit): String? {
        // tryLock does not suspend: a second caller returns at once instead of queueing behind a
        // download and install that may take minutes.
        if (!mutex.tryLock()) {
            // A manual request for the same release whose prompt is still
            // pending shows that prompt again.
            val pending = pendingInstall
            val intent = pending?.intent
            // Re-showing the prompt needs an install waiting for the same build with a stored
            // intent; any other overlap falls through to "already running".
            if (manual && pending != null && intent != null && pending.release.build == release.build &&
                !pending.deferred.isCompleted
            ) {
                AppLog.i(TAG, "showing the install prompt again")
                // Pause the kiosk for the same 15 minutes a reboot-surviving session waits, so the
                // player does not cover the prompt.
                KioskController.pauseKiosk(context, 15.minutes.inWholeMilliseconds)
                runCatching {
                    context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                // The second caller gets the same result as the first, and it does not hold the
                // mutex, so its return skips the unlock in the finally.
                return pending.deferred.await()
            }

            return "an update is already running"
        }
        try {
            val job = UpdateJob(release.build, 5, release.id, release.version)

            // Check compatibility before downloading anything.
            incompatibilityReason(release)?.let { why -> return why }

            status.report("downloading", job, progress = 0.0)
            val file = try {
                downloadRelease(release)
            } catch (e: CancellationException) {
                throw e
            } catch (err: Exception) {
                // Some exceptions have no message, so the class name keeps the reason from being
                // blank.
                val detail = "download failed: " + (err.message ?: err::class.java.simpleName)
                status.report("failed", job, error = detail)
                return detail
            }

            // The APK is on disk; tell the caller before installing.
            callback()

            val how = if (device.canUpdateSilently()) "silent" else "prompt"
            status.report("installing", job, mode = how)
            var failure: String?
            if (device.isDeviceOwner()) {
                // This path passes false, so it always uses the 3-minute wait, whatever the manual
                // flag says.
                failure = awaitInstallResult(file, job, false)
            } else if (device.rooted) {
                // Root installs without the system prompt.
                failure = withContext(Dispatchers.IO) {
                    UpdateManager.installWithRoot(file)
                }
            } else {
                // The user confirms this install on the screen.
                failure = awaitInstallResult(file, job, manual)
            }
            if (failure != null) {
                status.report("failed", job, error = failure)
                return failure
            }
            return null
        } finally {
            // Every return above, including the early compatibility return, passes through here,
            // so the lock is always released.
            mutex.unlock()
        }
    }

    companion object {
        private const val TAG = "Updater"

        /**
         * Whether this build can run [r] at all, checked before a byte is
         * downloaded: same build means nothing to do, and an old Android SDK,
         * an unsupported CPU, or an unverifiable download never gets fetched.
         */
        fun incompatibilityReason(r: PlayerRelease): String? {
            // Build 5 is the running build, so an equal or lower build is never downloaded.
            if (r.build <= 5) {
                return "already on build 5 (release is ${r.build})"
            }
            if (r.minSdk > Build.VERSION.SDK_INT) {
                return "release needs Android SDK ${r.minSdk}, device has ${Build.VERSION.SDK_INT}"
            }
            // "universal" runs on every architecture.
            if (r.abi != "universal" && r.abi !in Build.SUPPORTED_ABIS) {
                return "release is for ${r.abi}, device supports ${Build.SUPPORTED_ABIS.joinToString()}"
            }
            // Without a URL and a checksum the release can't be fetched and verified.
            if (r.url.isNullOrBlank() || r.sha256.isNullOrBlank()) {
                return "release has no download URL or checksum"
            }
            return null
        }

        /**
         * Read and written from different coroutines and threads, so writes must be visible at
         * once.
         */
        @Volatile
        internal var pendingInstall: InstallSession? = null
    }
}
