/*
 * Hands each heartbeat session state to a WatchBlock, cancelling handling of a state once a newer
 * one arrives.
 */
package app.kiosk

import app.command.HeartbeatSession
import kotlinx.coroutines.flow.collectLatest

class SessionWatcher(private val session: HeartbeatSession, private val owner: PairingController) {
    suspend fun run() {
        session.state.collectLatest(WatchBlock(owner))
    }
}
