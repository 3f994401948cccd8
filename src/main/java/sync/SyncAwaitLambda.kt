/*
 * Runs the manager's retrying sync at once, with no delay first.
 */
package sync

import kotlinx.coroutines.CoroutineScope

internal class SyncAwaitLambda(private val manager: SyncManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        manager.syncWithRetry()
    }
}
