package sync

import q3.x_2

internal class SyncAwaitLambda(private val manager: SyncManager) {

    /**
     * Suspends until a sync succeeds; failures retry, only cancellation ends it.
     */
    suspend operator fun invoke(scope: x_2) {
        manager.syncWithRetry()
    }
}
