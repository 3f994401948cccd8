package app.display

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/** Fetches [url] into [cacheDir] and decodes a downsized in-memory bitmap, or null on any failure. */
class ImageDownloader(
    private val cacheDir: File,
    private val url: String,
) {
    suspend fun invoke(): Bitmap? {
        // Any failure (network, I/O or decode) is turned into null by runCatching.
        return runCatching {
            cacheDir.mkdirs()
            // The cache file is named by the hex SHA-1 of the URL.
            val hash = MessageDigest.getInstance("SHA-1")
                .digest(url.toByteArray())
                .joinToString("") { "%02X".format(it) }
            val file = File(cacheDir, hash)

            // A file that already exists under the hash counts as a cache hit and is never fetched
            // again.
            if (!file.isFile) {
                val url = URL(url)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 15_000

                connection.inputStream.use { input ->
                    val tmpFile = File(cacheDir, "$hash.part")
                    FileOutputStream(tmpFile).use { output ->
                        input.copyTo(output, bufferSize = 8192)
                    }
                    tmpFile.renameTo(file)
                }
            }

            // With a 1000×700 image, halving twice gives 250×175, and a third halving would drop
            // to 125 wide, so inSampleSize ends at 4.
            val threshold = 160

            // The bounds-only pass reads the dimensions without allocating any pixel memory.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)

            var inSampleSize = 1

            // Largest power-of-two sample size that keeps both sides at or above the threshold.
            while (
                bounds.outWidth / (inSampleSize * 2) >= threshold &&
                bounds.outHeight / (inSampleSize * 2) >= threshold
            ) {
                inSampleSize *= 2
            }

            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
            })
        }.getOrNull()
    }
}
