package sync;

import app.service.DownloadConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Coroutine body that downloads one media file into the content cache, resuming from a .part file,
 * and returns the verified cached file.
 */
public final class MediaDownloader extends W2.i_2 implements e3.e_2 {

    public final ManifestMedia media;

    public final DownloadConfig storage;

    public final e3.c_2 onProgress;

    public Object L$0;

    public MediaDownloader(ManifestMedia manifestMedia, DownloadConfig downloadConfig, e3.c_2 progressCallback, U2.d_2 continuation) {
        super(2, continuation);
        this.media = manifestMedia;
        this.storage = downloadConfig;
        this.onProgress = progressCallback;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Makes a fresh copy bound to the scope, then runs it from the start.
        return ((MediaDownloader) h((U2.d_2) obj2, (q3.x_2) obj)).j(Q2.z_2.a);
    }

    @Override
    public final U2.d_2 h(U2.d_2 continuation, Object obj) {
        DownloadConfig downloadConfig = this.storage;
        e3.c_2 progressCallback = this.onProgress;
        MediaDownloader mediaDownloader = new MediaDownloader(this.media, downloadConfig, progressCallback, continuation);
        mediaDownloader.L$0 = obj;
        return mediaDownloader;
    }

    @Override
    public final Object j(Object obj) {
        try {
            Q2.a_2.e(obj);
            q3.x_2 coroutineScope = (q3.x_2) this.L$0;
            String sha256 = this.media.sha256;
            // Without a hash the file can be neither named in the cache nor verified, so it is
            // rejected before any network use.
            if (sha256 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Locale locale = Locale.ROOT;
            String lowerCase = sha256.toLowerCase(locale);
            f3.h_2.d(lowerCase, "toLowerCase(...)");
            ContentCache contentCache = (ContentCache) this.storage.contentCache;
            boolean cached = contentCache.fileFor(lowerCase).isFile();
            ContentCache contentCache2 = (ContentCache) this.storage.contentCache;
            // A cached file under the lowercase hash is taken as already verified, so nothing is
            // downloaded.
            if (cached) {
                return contentCache2.fileFor(lowerCase);
            }
            String mediaId = this.media.id;
            String url = this.media.url;
            if (url == null) {
                throw new IOException("media " + mediaId + " has no URL");
            }
            File partialDir = contentCache2.partialDir;
            String lowerCase2 = lowerCase.toLowerCase(locale);
            f3.h_2.d(lowerCase2, "toLowerCase(...)");
            File partFile = new File(partialDir, lowerCase2.concat(".part"));
            long expectedSize = this.media.sizeBytes;
            // A partial file larger than the expected size can never verify, so it is thrown away
            // and the download restarts from zero.
            if (expectedSize > 0 && partFile.length() > expectedSize) {
                partFile.delete();
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            long length = partFile.exists() ? partFile.length() : 0L;
            if (length > 0) {
                // Hash the bytes already on disk so a resumed download can be verified.
                InputStream inputStream = new FileInputStream(partFile);
                try {
                    byte[] bArr = new byte[65536];
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read < 0) {
                            break;
                        }
                        messageDigest.update(bArr, 0, read);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        Q3.l_2.P(inputStream, th);
                    }
                }
                Q3.l_2.P(inputStream, null);
            }
            I3.t_2 requestBuilder = new I3.t_2();
            requestBuilder.j(url);
            if (length > 0) {
                // Asks only for the missing tail; with 1000 bytes on disk the header is
                // "bytes=1000-".
                requestBuilder.f("Range", "bytes=" + length + "-");
            }
            I3.u_2 request = requestBuilder.c();
            I3.r_2 client = (I3.r_2) this.storage.httpClient;
            client.getClass();
            M3.i_2 call = new M3.i_2(client, request, false);
            I3.x_2 response = call.e();
            e3.c_2 progressCallback = this.onProgress;
            int code = response.l;
            try {
                if (code == 403 || code == 401 || code == 410) {
                    throw new SyncException2("download URL refused (HTTP " + code + ")", 0);
                }
                if (code == 404) {
                    f3.h_2.e(mediaId, "mediaId");
                    throw new MediaNotFoundException("media " + mediaId + " not found (HTTP 404)");
                }
                // The server refused the range, so the partial file is removed and the next
                // attempt starts clean.
                if (code == 416) {
                    partFile.delete();
                    throw new IOException("range not satisfiable; restarting " + mediaId);
                }
                if (!response.b()) {
                    throw new IOException("HTTP " + code + " downloading " + mediaId);
                }
                // Only append when the server honoured the range request.
                boolean resume = length > 0 && code == 206;
                // A 200 reply to a range request sends the whole file, so the stored prefix hash
                // is dropped and the file is overwritten rather than appended.
                if (!resume && length > 0) {
                    messageDigest.reset();
                    length = 0;
                }
                I3.y_2 body = response.o;
                if (body == null) {
                    throw new IOException("empty body for " + mediaId);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(partFile, resume);
                try {
                    InputStream input = body.b().t();
                    try {
                        byte[] bArr2 = new byte[65536];
                        while (true) {
                            // Checked before every chunk so cancelling the scope stops the copy;
                            // bytes written so far stay on disk for a later resume.
                            q3.z_2.g(coroutineScope.r());
                            int read = input.read(bArr2);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(bArr2, 0, read);
                            messageDigest.update(bArr2, 0, read);
                            length += read;
                            // Reports the total bytes on disk, including any resumed prefix, not
                            // just the bytes from this response.
                            progressCallback.b(new Long(length));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Q3.l_2.P(input, th);
                        }
                    }
                    Q3.l_2.P(input, null);
                    // Flushes to storage before the hash check and rename, so a crash cannot leave
                    // a renamed file with missing data.
                    fileOutputStream.getFD().sync();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        Q3.l_2.P(fileOutputStream, th);
                    }
                }
                Q3.l_2.P(fileOutputStream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Q3.l_2.P(response, th);
                }
            }
            Q3.l_2.P(response, null);
            byte[] digestBytes = messageDigest.digest();
            f3.h_2.d(digestBytes, "digest(...)");
            String actualHash = R2.k_2.h0(digestBytes, new DispatchFunction(1));
            // A short file is kept for resuming later; only an oversized one is deleted.
            if (expectedSize > 0 && length != expectedSize) {
                if (length > expectedSize) {
                    partFile.delete();
                }
                throw new SyncException2("size mismatch for " + mediaId + ": " + length + " of " + expectedSize + " bytes");
            }
            // A bad hash means the bytes on disk are wrong, so the partial file is deleted rather
            // than resumed.
            if (!actualHash.equals(lowerCase)) {
                partFile.delete();
                throw new SyncException2("checksum mismatch for " + mediaId);
            }
            File target = contentCache2.fileFor(lowerCase);
            File partialDir2 = contentCache2.partialDir;
            String lowerCase3 = lowerCase.toLowerCase(Locale.ROOT);
            f3.h_2.d(lowerCase3, "toLowerCase(...)");
            File source = new File(partialDir2, lowerCase3.concat(".part"));
            // If rename fails, the code removes any existing target, copies the file, then deletes
            // the source.
            if (!source.renameTo(target)) {
                if (!source.exists()) {
                    throw new b3.a_2(source, null, "The source file doesn't exist.");
                }
                if (target.exists() && !target.delete()) {
                    throw new b3.a_2(source, target, "Tried to overwrite the destination, but failed to delete it.");
                }
                if (source.isDirectory()) {
                    if (!target.mkdirs()) {
                        throw new SyncException2(source, target, "Failed to create target directory.");
                    }
                } else {
                    File parentFile = target.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileInputStream in = new FileInputStream(source);
                    try {
                        FileOutputStream out = new FileOutputStream(target);
                        try {
                            Q3.d_2.W(in, out, 8192);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Q3.l_2.P(out, th);
                            }
                        }
                        Q3.l_2.P(out, null);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Q3.l_2.P(in, th);
                        }
                    }
                    Q3.l_2.P(in, null);
                }
                source.delete();
            }
            return target;
        } catch (Throwable thrown) {
            // Lets checked IO and digest exceptions leave j without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
