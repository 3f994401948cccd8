package app.kiosk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the log files changed within the last {@code minutes} minutes (or only the
 * last one if none is that recent), newest first, up to 45 MiB of input.
 */
public final class RecentFilesZipper extends W2.i_2 implements e3.e_2 {
    /**
     * Age window in minutes; zero selects only files modified from now on.
     */
    public final int minutes;
    public final DiagnosticsUploader uploader;

    public RecentFilesZipper(int minutes, DiagnosticsUploader uploader, U2.d_2 completion) {
        super(2, completion);
        this.minutes = minutes;
        this.uploader = uploader;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        q3.x_2 scope = (q3.x_2) obj;
        return ((RecentFilesZipper) h((U2.d_2) continuation, scope)).j(Q2.z_2.a);
    }

    @Override
    public final U2.d_2 h(U2.d_2 continuation, Object obj) {
        return new RecentFilesZipper(minutes, uploader, continuation);
    }

    @Override
    public final Object j(Object obj) {
        try {
            Q2.a_2.e(obj);
            // Example: minutes 30 puts the cutoff 1,800,000 ms before now.
            long cutoff = System.currentTimeMillis() - minutes * 60000L;
            DiagnosticsUploader uploader = this.uploader;
            Iterable files = uploader.logStore.listFiles();
            ArrayList recent = new ArrayList<>();
            List selected = recent;
            for (Object file : files) {
                if (((File) file).lastModified() >= cutoff) {
                    recent.add(file);
                }
            }
            // If no file is recent enough, the list is read again and only its last entry is kept.
            if (recent.isEmpty()) {
                List all = uploader.logStore.listFiles();
                selected = 1 >= all.size() ? R2.l_2.c1(all) : Q3.d_2.n0(R2.l_2.T0(all));
            }
            List ordered;
            // With two or more files the order is reversed, so the last listed file goes into the
            // zip first.
            if (selected.size() <= 1) {
                ordered = R2.l_2.c1(selected);
            } else {
                ordered = R2.l_2.e1(selected);
                Collections.reverse(ordered);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(buffer);
            try {
                Iterator iterator = ordered.iterator();
                long written = 0L;
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    // 47185920 bytes is 45 MiB; the loop stops at the first file that would go
                    // past it, so later, smaller files are skipped too.
                    if (file.length() + written > 47185920L) {
                        break;
                    }
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    FileInputStream input = new FileInputStream(file);
                    try {
                        // The copy uses an 8192-byte buffer; the input is closed on success and on
                        // failure.
                        Q3.d_2.W(input, zip, 8192);
                    } catch (Throwable t) {
                        Q3.l_2.P(input, t);
                        throw t;
                    }
                    Q3.l_2.P(input, null);
                    zip.closeEntry();
                    // The count uses the length read again after copying, so a file that grows
                    // while being zipped is counted at its new size.
                    written += file.length();
                }
            } catch (Throwable t) {
                Q3.l_2.P(zip, t);
                throw t;
            }
            // The zip must be closed before the buffer is read, or the central directory would be
            // missing.
            Q3.l_2.P(zip, null);
            return buffer.toByteArray();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it, so the caller sees the original
     * throwable.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
