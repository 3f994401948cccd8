package app.updater

import android.content.SharedPreferences
import java.time.Instant
import kotlinx.serialization.KSerializer
import player.net.JsonFormat
import player.net.PlayerUpdateStatus
import player.net.PlayerUpdateStatusSerializer

/**
 * The state of the last update, kept in the "ota" preferences so that it still reaches the
 * server after the player restarts.
 */
class OtaPrefs(private val prefs: SharedPreferences) {

    /** Download progress changes only this copy; [report] also stores it. */
    @JvmField
    @Volatile
    var current: PlayerUpdateStatus? = prefs.getString(KEY_STATUS, null)?.let {
        // A stored status that no longer decodes is dropped, and the player starts with no status
        // instead of failing.
        runCatching { JsonFormat.format.decodeFromString(serializer, it) }.getOrNull()
    }

    fun report(state: String, job: UpdateJob, progress: Double? = null, error: String? = null, mode: String? = null) {
        // Each report is stamped with the current time in ISO-8601 form (Instant.toString).
        val status = PlayerUpdateStatus(state, job.releaseId, job.version, job.build, job.fromBuild, progress, error, mode, Instant.now().toString())
        // Set before the write so that forHeartbeat sees the new state even before apply has
        // reached the disk.
        current = status
        // apply writes in the background; a process killed just after this may lose the stored
        // copy.
        prefs.edit().putString(KEY_STATUS, JsonFormat.format.encodeToString(serializer, status)).apply()
    }

    /** What the next heartbeat reports as `update`. */
    fun forHeartbeat(): PlayerUpdateStatus? = current

    companion object {
        const val KEY_MIN_VERSION_CODE = "min_version_code"
        private const val KEY_STATUS = "status"

        @Suppress("UNCHECKED_CAST")
        private val serializer = PlayerUpdateStatusSerializer.INSTANCE as KSerializer<PlayerUpdateStatus>
    }
}
