package app.updater

import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

/**
 * One PackageInstaller session waiting for its result: [deferred] gets null on success or the
 * failure reason. [InstallResultReceiver] completes it, and keeps the confirmation [intent] when
 * the install waits for a tap on the screen ([onScreen]).
 */
class InstallSession(
    val deferred: CompletableDeferred<String?>,
    val release: UpdateJob,
    val survivesReboot: Boolean,
) {
    /**
     * The receiver writes these fields and other threads read them, so both are volatile so that
     * writes are seen.
     */
    @Volatile
    var intent: Intent? = null

    @Volatile
    var onScreen: Boolean = false
}
