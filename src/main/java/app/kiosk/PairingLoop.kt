/*
 * Runs the player's outer cycle: pairs when no credentials exist, then repeatedly opens a
 * connection, publishes it on the owner, watches its state in a sibling coroutine and waits until
 * it ends.
 */
package app.kiosk

import android.util.Log
import app.command.HeartbeatSession
import app.logging.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* Alternates between pairing and a live connection, forever. */
class PairingLoop(private val owner: PairingController) {
    suspend fun run(scope: CoroutineScope) {
        if (owner.session.credentials == null) owner.runPairingLoop()

        while (true) {
            val connection = owner.connectionProvider() as HeartbeatSession
            owner.connection = connection

            /* watches the connection's state while it runs */
            val watcher = scope.launch {
                SessionWatcher(connection, owner).run()
            }

            /* returns once the connection ends */
            connection.run()

            // Stops the watcher first, since it was launched in the caller's scope and would
            // otherwise keep collecting the ended connection's state.
            watcher.cancel()
            owner.connection = null
            owner.resetSync()
            Log.i("Player", "back to pairing")
            LoggerHolder.writer?.write('I', "Player", "back to pairing", null)
            if (owner.session.credentials == null) owner.runPairingLoop()
        }
    }
}
