/*
 * Suspends for delayMillis, then runs the manager's sync, which keeps retrying failed attempts
 * with backoff.
 */
package sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedSyncLambda(
    private val delayMillis: Long,
    private val manager: SyncManager,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        manager.syncWithRetry()
    }
}
