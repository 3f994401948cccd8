package sync

import q3.x_2
import q3.z_2

internal class DelayedSyncLambda(
    private val delayMillis: Long,
    private val manager: SyncManager,
) {

    suspend operator fun invoke(scope: x_2) {
        // Waits first, so the sync starts no earlier than delayMillis after launch.
        z_2.f(delayMillis)
        manager.syncWithRetry()
    }
}
