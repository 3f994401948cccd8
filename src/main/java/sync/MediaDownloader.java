/*
 * Coroutine body that fetches one media item into a cache keyed by its lowercased SHA-256 and
 * returns the cached File. If the file is not cached yet, it resumes any partial .part file with
 * an HTTP Range request, hashing the bytes already on disk first. It then streams the rest while
 * updating the digest and reporting the running byte count to onProgress. Finally it checks size
 * and hash and moves the part file into the cache. create copies media, storage and callback into
 * a fresh instance and stores the scope in L$0.
 */
package sync;

import app.service.DownloadConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MediaDownloader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ManifestMedia media;

    public final DownloadConfig storage;

    public final Function1 onProgress;

    /**
     * Holds the CoroutineScope passed to create; invokeSuspend reads it to check for cancellation
     * between chunks.
     */
    public Object L$0;

    public MediaDownloader(ManifestMedia manifestMedia, DownloadConfig downloadConfig, Function1 progressCallback, Continuation continuation) {
        super(2, continuation);
        this.media = manifestMedia;
        this.storage = downloadConfig;
        this.onProgress = progressCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension points, so this call runs the whole download, blocking on
        // I/O, and either returns the File or throws.
        return ((MediaDownloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DownloadConfig downloadConfig = this.storage;
        Function1 progressCallback = this.onProgress;
        MediaDownloader mediaDownloader = new MediaDownloader(this.media, downloadConfig, progressCallback, continuation);
        mediaDownloader.L$0 = obj;
        return mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            String sha256 = this.media.sha256;
            // The hash serves as both the cache key and the value the download is checked against,
            // so media without one is refused.
            if (sha256 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Locale locale = Locale.ROOT;
            // Lowercasing with Locale.ROOT keeps the key the same under any default locale and
            // matches the lowercase hex digest built later; for example, AB12 becomes ab12.
            String hash = sha256.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(hash, "toLowerCase(...)");
            ContentCache contentCache = (ContentCache) this.storage.contentCache;
            boolean cached = contentCache.fileFor(hash).isFile();
            ContentCache cache = (ContentCache) this.storage.contentCache;
            // A file already at the cache path is returned as is, without fetching or rehashing.
            if (cached) {
                return cache.fileFor(hash);
            }
            String mediaId = this.media.id;
            String url = this.media.url;
            if (url == null) {
                throw new IOException("media " + mediaId + " has no URL");
            }
            File partialDir = cache.partialDir;
            String partHash = hash.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(partHash, "toLowerCase(...)");
            File partFile = new File(partialDir, partHash.concat(".part"));
            long expectedSize = this.media.sizeBytes;
            // A sizeBytes of zero or less skips this check. With 1000 expected, a 1200-byte part
            // file is deleted and the download restarts from zero.
            if (expectedSize > 0 && partFile.length() > expectedSize) {
                partFile.delete();
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // length is the resume offset here and becomes the running total of bytes in the part
            // file.
            long length = partFile.exists() ? partFile.length() : 0L;
            if (length > 0) {
                // Hash the bytes already on disk so a resumed download can be verified.
                InputStream inputStream = new FileInputStream(partFile);
                try {
                    byte[] buffer = new byte[65536];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        messageDigest.update(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(inputStream, th);
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            if (length > 0) {
                // With 4096 bytes on disk, this asks for bytes=4096-, meaning everything from
                // offset 4096 onward.
                requestBuilder.header("Range", "bytes=" + length + "-");
            }
            Request request = requestBuilder.build();
            OkHttpClient client = (OkHttpClient) this.storage.httpClient;
            client.getClass();
            Response response = client.newCall(request).execute();
            Function1 progressCallback = this.onProgress;
            int code = response.code();
            try {
                // These throws all happen inside the try, so the response is still closed. A 416
                // also deletes the part file so the next attempt sends no range.
                if (code == 403 || code == 401 || code == 410) {
                    throw new DownloadException("download URL refused (HTTP " + code + ")", 0);
                }
                if (code == 404) {
                    Intrinsics.checkNotNullParameter(mediaId, "mediaId");
                    throw new MediaNotFoundException("media " + mediaId + " not found (HTTP 404)");
                }
                if (code == 416) {
                    partFile.delete();
                    throw new IOException("range not satisfiable; restarting " + mediaId);
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + code + " downloading " + mediaId);
                }
                // Only append when the server honoured the range request.
                boolean resume = length > 0 && code == 206;
                // A 200 reply to a range request carries the whole file. So the digest and count
                // restart, and the part file is truncated below instead of appended to.
                if (!resume && length > 0) {
                    messageDigest.reset();
                    length = 0;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty body for " + mediaId);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(partFile, resume);
                try {
                    InputStream input = body.byteStream();
                    try {
                        byte[] chunk = new byte[65536];
                        while (true) {
                            // Throws CancellationException once the job is cancelled. The part
                            // file is closed but kept, so a later call can resume from it.
                            JobKt.ensureActive(coroutineScope.getCoroutineContext());
                            int read = input.read(chunk);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(chunk, 0, read);
                            messageDigest.update(chunk, 0, read);
                            length += read;
                            // Reports the cumulative size including resumed bytes; resuming at
                            // 4096 and reading 65536 reports 69632.
                            progressCallback.invoke(new Long(length));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(input, th);
                        }
                    }
                    CloseableKt.closeFinally(input, null);
                    // Forces the written bytes to the storage device before the stream closes.
                    fileOutputStream.getFD().sync();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th);
                    }
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the response on every exit path and adds any close
                    // failure to the original exception as suppressed.
                    CloseableKt.closeFinally(response, th);
                }
            }
            CloseableKt.closeFinally(response, null);
            byte[] digestBytes = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digest(...)");
            // Joins the digest bytes with no separator and no limit, each as two lowercase hex
            // digits, giving 64 characters to compare with hash.
            String actualHash = ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", new OneArgLambdas(1));
            // Size is checked before hash. At 900 of 1000 bytes the part file is kept for a later
            // resume, while an overlong one is deleted.
            if (expectedSize > 0 && length != expectedSize) {
                if (length > expectedSize) {
                    partFile.delete();
                }
                throw new DownloadException("size mismatch for " + mediaId + ": " + length + " of " + expectedSize + " bytes");
            }
            if (!actualHash.equals(hash)) {
                // A checksum failure discards the part file so the next attempt downloads from
                // zero.
                partFile.delete();
                throw new DownloadException("checksum mismatch for " + mediaId);
            }
            File target = cache.fileFor(hash);
            File sourceDir = cache.partialDir;
            String sourceHash = hash.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(sourceHash, "toLowerCase(...)");
            File source = new File(sourceDir, sourceHash.concat(".part"));
            // renameTo returns false when it cannot move the file, such as across file systems.
            // The fallback copies with overwrite and then deletes the part file.
            if (!source.renameTo(target)) {
                FilesKt.copyTo(source, target, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
                source.delete();
            }
            return target;
        } catch (Throwable thrown) {
            // Lets checked IO and digest exceptions leave invokeSuspend without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
