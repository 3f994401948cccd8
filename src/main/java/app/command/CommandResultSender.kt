package app.command

import player.net.CommandResult
import player.net.PlayerCommand

/**
 * Executes a command and reports its result over the socket. The stored
 * result is discarded only once the send succeeds; without a socket, or
 * when the send fails, it stays in the store.
 */
class CommandResultSender(private val session: HeartbeatSession, private val command: PlayerCommand) {
    /**
     * The result is discarded only after sendMessage reports success; with no socket or a failed
     * send, it stays stored.
     */
    suspend operator fun invoke() {
        val result = session.commandHandler.execute(command)
        val socket = session.webSocket ?: return
        val sent = session.sendMessage(socket, "command_result", CommandResult.serializer(), result)
        if (!sent) return
        // Discarded by the id echoed in the result, which equals the command's id.
        session.commandHandler.store.acknowledge(listOf(result.commandId))
    }
}
