package sync

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import player.net.ApiClient
import app.service.DownloadConfig
import app.logging.LoggerHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.random.Random
import sync.ManifestMedia as Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.retry.Backoff
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import player.net.HttpException
import player.net.JsonFormat
import player.net.Session

class SyncManager(
    private val session: Session,
    private val api: (String) -> ApiClient,
    private val downloader: DownloadConfig,
    private val cache: ContentCache,
    @JvmField val manifestFile: File,
) {

    /**
     * Seeded from disk so a stored manifest is playable before the first sync finishes.
     */
    @JvmField val state = MutableStateFlow(SyncState(manifest = readStoredManifest()))

    @JvmField val stateFlow = state.asStateFlow()

    private val random = Random.Default

    /**
     * Ten minutes: 10 × 60,000 ms.
     */
    private val unavailableRetryMillis: Long = 10L * 60_000

    var lifecycleOwner: LifecycleOwner? = null

    @JvmField var syncJob: Job? = null
    var unavailableJob: Job? = null

    /**
     * Null when the file is absent or unparsable, so a corrupt file leads to a full fetch instead
     * of a crash.
     */
    private fun readStoredManifest(): Manifest? {
        if (!manifestFile.isFile) return null

        return try {
            JsonFormat.format.decodeFromString(Manifest.serializer(), manifestFile.readText())
        } catch (e: Throwable) {
            Log.w(TAG, "stored manifest unreadable", e)
            LoggerHolder.writer?.write('W', TAG, "stored manifest unreadable", e)
            null
        }
    }

    suspend fun syncWithRetry() {
        // Delays are bounded between 5 s and 300 s; the loop itself never gives up.
        val schedule = Backoff(5000L, 300000L)

        while (true) {
            try {
                syncManifest(force = false)
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val wait = schedule.nextDelay()

                val message = "sync failed (${e.message}); retry in ${wait / 1000}s"
                Log.w(TAG, message, null)
                LoggerHolder.writer?.write('W', TAG, message, null)

                // Surfaces the error while the retry waits; downloading is cleared since the
                // attempt ended.
                state.value = state.value.copy(downloading = false, problem = e.message)

                delay(wait)
            }
        }
    }

    suspend fun fetchManifest(apiBase: String, hint: String?): String? {
        val before = session.validToken()
        val etag = etagFor(hint)

        try {
            return api(apiBase).fetchManifest(before, etag)
        } catch (e: HttpException) {
            // Only 401 triggers a token refresh; other HTTP errors go to the caller's retry.
            if (e.statusCode != 401) throw e

            // Rejected token: refresh it once and repeat the request.
            val client = api(apiBase)
            val fresh = session.refreshToken(before)

            return client.fetchManifest(fresh, etag)
        }
    }

    // The version still pending (its files not all in yet) never counts as known: it goes without an etag.
    private fun etagFor(version: String?): String? {
        val pending = state.value.pendingVersion ?: return version

        return version.takeIf { it != pending }
    }

    suspend fun syncManifest(force: Boolean) {
        // Without credentials nothing is fetched and the call counts as a success.
        val credentials = session.credentials ?: return

        val current = state.value.manifest
        // A forced sync sends no version, so the server returns the full manifest.
        val hint = if (force) null else current?.version

        val body = fetchManifest(credentials.apiBase, hint)

        // Null body means the server reports the known version as current.
        if (body == null) {
            Log.i(TAG, "manifest unchanged")
            LoggerHolder.writer?.write('I', TAG, "manifest unchanged", null)
            return
        }

        val manifest = JsonFormat.format.decodeFromString(Manifest.serializer(), body)
        val files = manifest.media.filter { it.isSupportedMedia() }
        // Files already in the cache are counted as done and not downloaded.
        val stale = files.filter { !cache.fileFor(it.sha256!!).isFile }

        // A new manifest supersedes a pending retry of unavailable files.
        unavailableJob?.cancel(null)

        val summary = "manifest ${manifest.version}: ${files.size} files, ${stale.size} to download"
        Log.i(TAG, summary)
        LoggerHolder.writer?.write('I', TAG, summary, null)

        state.value = state.value.copy(
            downloading = stale.isNotEmpty(),
            pendingVersion = manifest.version,
            filesDone = files.size - stale.size,
            filesTotal = files.size,
            problem = null,
        )

        // Keep the files of both the current and the incoming manifest.
        cache.trim(
            fileNames(state.value.manifest) + files.map { it.sha256!! },
            0.15,
        )

        val unavailable = mutableListOf<String>()

        for (media in stale) {
            try {
                downloader.download(media)
                state.value = state.value.copy(filesDone = state.value.filesDone + 1)
            } catch (e: MediaNotFoundException) {
                val message = "skipping ${media.id}: not found on the server"
                Log.w(TAG, message, null)
                LoggerHolder.writer?.write('W', TAG, message, null)
                unavailable += media.id
            }
        }

        // Written beside the target and renamed, so a crash never leaves a partial manifest.
        val incoming = File("${manifestFile.path}.tmp")
        incoming.writeText(body)

        if (!incoming.renameTo(manifestFile)) throw IOException("could not store manifest")

        // Mark the manifest's files as recently used.
        for (media in files) {
            val file = cache.fileFor(media.sha256!!)
            file.setLastModified(System.currentTimeMillis())
        }

        // Resets progress, pending version and problem along with adopting the manifest.
        state.value = SyncState(manifest = manifest)

        // Trim to the adopted manifest's files only.
        cache.trim(fileNames(manifest), 0.15)

        val adopted = "now playing manifest ${manifest.version}"
        Log.i(TAG, adopted)
        LoggerHolder.writer?.write('I', TAG, adopted, null)

        if (unavailable.isNotEmpty()) {
            state.value = state.value.copy(
                problem = "${unavailable.size} file(s) unavailable: ${unavailable.joinToString()}",
            )

            // Without a lifecycle owner no retry is scheduled; the problem stays in state.
            val owner = lifecycleOwner ?: return

            unavailableJob = owner.lifecycleScope.launch {
                // Wait, then fetch the full manifest again.
                delay(unavailableRetryMillis)

                // Cleared before syncing so the nested sync's cancel call targets no running job.
                unavailableJob = null

                try {
                    syncManifest(force = true)
                } catch (retry: Throwable) {
                    // Only cancellation is passed on; other failures wait for the next sync.
                    if (retry is CancellationException) throw retry
                }
            }
        }
    }

    /**
     * Starts syncing under [owner]'s lifecycle; the first sync retries until it succeeds.
     */
    fun start(owner: LifecycleOwner) {
        lifecycleOwner = owner
        syncJob = owner.lifecycleScope.launch { SyncAwaitLambda(this@SyncManager)(this) }
    }

    /**
     * The server's manifest version, as a heartbeat reports it: when it differs from the one
     * playing, a sync starts after a random delay within [windowMs], so screens spread their
     * fetches. Nothing starts while a sync is already running.
     */
    fun onServerVersion(version: String, windowMs: Long) {
        if (version == state.value.manifest?.version || syncJob?.isActive == true) return
        val owner = lifecycleOwner ?: return

        val delayMillis = if (windowMs > 0) random.nextLong(windowMs) else 0L
        syncJob = owner.lifecycleScope.launch { DelayedSyncLambda(delayMillis, this@SyncManager)(this) }
    }

    /**
     * Wipes the media cache and the stored manifest, then syncs the full manifest again (retrying
     * until it succeeds, also after a restart).
     */
    fun resync() {
        val owner = lifecycleOwner ?: return

        syncJob?.cancel()
        // Nothing pinned and a free-space target never reached: every cached file goes.
        cache.trim(emptySet<String>(), Double.POSITIVE_INFINITY)
        manifestFile.delete()
        state.value = SyncState(manifest = null)

        start(owner)
    }

    companion object {

        private const val TAG = "Sync"

        private fun fileNames(manifest: Manifest?): Set<String> {
            if (manifest == null) return emptySet()

            return manifest.media
                .mapNotNull(Media::sha256)
                .filter(String::isNotBlank)
                .toSet()
        }
    }
}

/** The state that adopts [manifest], with nothing pending. */
private fun SyncState(manifest: Manifest?) = SyncState(manifest, 0)

/** [SyncState] with the given fields replaced; the manifest is kept. */
private fun SyncState.copy(
    downloading: Boolean = this.downloading,
    pendingVersion: String? = this.pendingVersion,
    filesDone: Int = this.filesDone,
    filesTotal: Int = this.filesTotal,
    problem: String? = this.problem,
) = SyncState(manifest, downloading, pendingVersion, filesDone, filesTotal, problem)
