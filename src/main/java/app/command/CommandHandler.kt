/*
 * Runs commands pushed by the server and turns each into a CommandResult. execute first returns
 * any result already in the store's done map, looked up under a lock on the store. Otherwise it
 * calls dispatch, logs the outcome, and adds the result to the store's done and outbox
 * collections. dispatch rejects expired commands and commands whose required capability the device
 * lacks, then branches on the command type. restart_app, update_player and reboot store their
 * success before the side effect runs and acknowledge the id if it then fails. Any exception other
 * than cancellation becomes a "failed" result.
 */
package app.command

import android.util.Log
import app.logging.LoggerHolder
import app.device.ControlsState
import app.kiosk.SetDisplayPower
import app.kiosk.SetBrightness
import app.logging.LogLambda
import sync.OneArgLambdas
import app.kiosk.KioskCommandHandler
import player.net.CommandResult
import player.net.PlayerCommand
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Executes server-pushed commands. Returns a [CommandResult] for each.
 */
class CommandHandler(private val environment: KioskCommandHandler, @JvmField val store: CommandStore) {
    /**
     * Read on each dispatch call, so expiry is judged against the time the command runs.
     */
    private val clock: () -> Instant = { Instant.now() }

    suspend fun execute(command: PlayerCommand): CommandResult {
        // A stored result means the command already ran; report that
        // instead of re-executing.
        val previous = synchronized(store) { store.doneById[command.commandId] as CommandResult? }
        if (previous != null) return previous

        val result = dispatch(command)
        // For example, a failed set_volume with no level logs "command set_volume (id) → failed:
        // params.level required".
        val suffix = if (result.error == null) "" else ": " + result.error
        val message = "command ${command.type} (${command.commandId}) → ${result.status}$suffix"
        Log.i("Commands", message)
        LoggerHolder.writer?.write('I', "Commands", message, null)

        // Persist the result and checkpoint the store.
        store.addToDone(result)
        store.addToOutbox(result)
        return result
    }

    suspend fun dispatch(command: PlayerCommand): CommandResult {
        // expiresAt is parsed as an ISO-8601 instant. A value that fails to parse counts as no
        // expiry, and a past instant returns "expired" before anything runs.
        command.expiresAt?.let {
            val expiry = runCatching { Instant.parse(it) }.getOrNull()
            if (expiry != null && expiry.isBefore(clock())) return CommandResult(command.commandId, "expired", null, null, 0)
        }

        // A missing or non-object params becomes null. The getX helpers then return null, so
        // required values fail and optional ones fall back to their defaults.
        val params = command.params as? JsonObject

        // Capability preflight: the device must support at least one of the
        // capabilities the command requires.
        val required = commandAliases[command.type]
        if (required != null) {
            // For update_player this gives ["silent_update", "prompt_update"], and one allowed
            // feature is enough. Types absent from the map skip the check.
            val aliases = required.split('|')
            if (aliases.none { it in environment.device.allowedFeatures() }) {
                return CommandResult(
                    command.commandId,
                    "unsupported",
                    null, "this device can't ${command.type.replace('_', ' ')} (needs \"$required\")", 0,
                )
            }
        }

        return try {
            when (command.type) {
                "restart_app" -> {
                    // The success is recorded before restartPlayer is called, so it is already
                    // stored if that call does not return.
                    val result = successWithoutData(command)
                    store.addToDone(result)
                    store.addToOutbox(result)
                    environment.restartPlayer()
                    result
                }

                "stop_playback" -> {
                    // mode defaults to "black" when absent; message may be null.
                    environment.state.update(
                        LogLambda(
                            params.getString("mode") ?: "black", 1,
                            params.getString("message"),
                        ) as (ControlsState) -> ControlsState,
                    )
                    successWithoutData(command)
                }

                "clear_cache" -> {
                    environment.clearCache()
                    successWithoutData(command)
                }

                "reload_content" -> {
                    // Any running sync job is cancelled before a new manifest sync is started with
                    // true.
                    environment.sync.syncJob?.cancel()
                    environment.sync.syncManifest(true)
                    successWithoutData(command)
                }

                "set_volume" -> {
                    // A missing or non-integer level fails the command. Otherwise the level is
                    // clamped, so 150 becomes 100 and -5 becomes 0.
                    val level = params.getInt("level") ?: return failure(command, "params.level required")
                    environment.setVolume(level.coerceIn(0, 100))
                    successWithoutData(command)
                }

                "display_power" -> {
                    val on = params.getBoolean("on") ?: return failure(command, "params.on required")
                    environment.state.update(SetDisplayPower(on) as (ControlsState) -> ControlsState)
                    successWithoutData(command)
                }

                "update_player" -> {
                    val releaseId = params.getString("release_id")
                        ?: return failure(command, "params.release_id required")
                    var pending: CommandResult? = null
                    // The callback stores a success ahead of the update and keeps it in pending. A
                    // non-null outcome is treated as the error message.
                    val outcome = environment.updateApp(releaseId) {
                        val result = successWithoutData(command)
                        store.addToDone(result)
                        store.addToOutbox(result)
                        pending = result
                    }
                    if (outcome != null) {
                        // The update failed: drop any result stored ahead of it.
                        if (pending != null) store.acknowledge(listOf(command.commandId))
                        failure(command, outcome)
                    } else {
                        // If the update reported no error but the callback never ran, a fresh
                        // success is returned without being stored here.
                        pending ?: successWithoutData(command)
                    }
                }

                "reboot" -> {
                    var result = successWithoutData(command)
                    store.addToDone(result)
                    store.addToOutbox(result)
                    // A non-null return is an error. The stored success is then replaced by a
                    // failure and its id is acknowledged.
                    val error = environment.reboot()
                    if (error != null) {
                        result = failure(command, error)
                        store.acknowledge(listOf(command.commandId))
                    }
                    result
                }

                "collect_logs" -> {
                    val minutes =
                        params.getInt("minutes")?.coerceIn(1, 10080) ?: 60
                    success(
                        command,
                        buildJsonObject { put("upload_key", environment.uploadLogs(minutes)) },
                    )
                }

                "screenshot" -> {
                    success(
                        command,
                        buildJsonObject { put("upload_key", environment.captureScreenshot()) },
                    )
                }

                "set_brightness" -> {
                    val level = params.getInt("level") ?: return failure(command, "params.level required")
                    environment.state.update(SetBrightness(level.coerceIn(0, 100)) as (ControlsState) -> ControlsState)
                    successWithoutData(command)
                }

                "identify" -> {
                    // Defaults to 30 and is clamped to 3..600, so 1 becomes 3.
                    val seconds = params.getInt("seconds") ?: 30
                    environment.identify(seconds.coerceIn(3, 600))
                    successWithoutData(command)
                }

                "resume_playback" -> {
                    environment.state.update(OneArgLambdas(5) as (ControlsState) -> ControlsState)
                    successWithoutData(command)
                }

                else -> CommandResult(
                    command.commandId,
                    "unsupported",
                    null, "\"${command.type}\" isn't supported by this player version", 0,
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a failed
            // command.
            throw e
        } catch (thrown: Exception) {
            val detail = "command ${command.type} failed"
            Log.w("Commands", detail, thrown)
            LoggerHolder.writer?.write('W', "Commands", detail, thrown)
            // Falls back to the exception's class name when it has no message.
            failure(command, thrown.message ?: thrown.javaClass.simpleName)
        }
    }

    companion object {
        /** Command type → required device capabilities (any-of, `|`-separated). */
        private val commandAliases =
            mapOf(
                "restart_app" to "restart_app",
                "reboot" to "reboot",
                "screenshot" to "screenshot",
                "set_volume" to "volume",
                "set_brightness" to "brightness",
                "display_power" to "display_power",
                "update_player" to "silent_update|prompt_update",
                "collect_logs" to "collect_logs",
            )

        /**
         * Public and static; status "succeeded", with optional data and no error.
         */
        @JvmStatic fun success(command: PlayerCommand, data: JsonElement? = null) =
            CommandResult(command.commandId, "succeeded", data, null, 0)

        private fun successWithoutData(command: PlayerCommand) = success(command, null)

        private fun failure(command: PlayerCommand, message: String) =
            CommandResult(command.commandId, "failed", null, message, 0)

        /**
         * jsonPrimitive throws when the value is an object or array, and dispatch's catch turns
         * that into a failed result. intOrNull gives null for non-numeric content.
         */
        private fun JsonObject?.getInt(key: String): Int? {
            val e = this?.get(key) ?: return null
            return e.jsonPrimitive.intOrNull
        }

        /**
         * booleanOrNull gives null for anything other than a true or false literal.
         */
        private fun JsonObject?.getBoolean(key: String): Boolean? {
            val e = this?.get(key) ?: return null
            return e.jsonPrimitive.booleanOrNull
        }

        private fun JsonObject?.getString(key: String): String? {
            val e = this?.get(key) ?: return null
            // contentOrNull gives null for a JSON null, so a null release_id fails like a missing
            // one.
            return e.jsonPrimitive.contentOrNull
        }
    }
}
