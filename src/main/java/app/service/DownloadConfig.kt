package app.service

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import sync.ContentCache
import sync.ManifestMedia
import sync.MediaDownloader

/**
 * The downloader: the HTTP client and the cache that [MediaDownloader] fills.
 */
class DownloadConfig(
    @JvmField val httpClient: OkHttpClient,
    @JvmField val contentCache: ContentCache,
) {

    /**
     * Returns [media]'s verified file in the cache, downloading it first when missing;
     * [onProgress] gets the bytes on disk so far. A 404 throws [sync.MediaNotFoundException].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun download(media: ManifestMedia, onProgress: (Long) -> Unit = {}): File =
        withContext(Dispatchers.IO, MediaDownloader(media, this, onProgress, null) as suspend CoroutineScope.() -> File)
}
