/*
 * Runs as a coroutine body that builds an in-memory zip of log files for the command handler and
 * returns its bytes. invoke makes a fresh copy bound to the caller's continuation and starts it.
 * The body picks files by modification time, orders them, then copies each one into the archive
 * until the next file would exceed the size budget. Any exception, checked or not, reaches the
 * caller unchanged.
 */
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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zips the log files changed within the last {@code minutes} minutes (or only the
 * last one if none is that recent), newest first, up to 45 MiB of input.
 */
public final class RecentFilesZipper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int minutes;
    public final KioskCommandHandler handler;

    public RecentFilesZipper(int minutes, KioskCommandHandler handler, Continuation completion) {
        super(2, completion);
        this.minutes = minutes;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create returns a new instance for the given continuation, and its body starts at once
        // with Unit as the initial result.
        return ((RecentFilesZipper) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecentFilesZipper(minutes, handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure result passed in is rethrown here, so a failed resume never starts the
            // work.
            ResultKt.throwOnFailure(obj);
            // The cutoff is in epoch milliseconds and computed in long arithmetic; minutes 30
            // gives now minus 1,800,000 ms, and a file modified at or after that instant counts as
            // recent.
            long cutoff = System.currentTimeMillis() - minutes * 60000L;
            KioskCommandHandler handler = this.handler;
            Iterable files = handler.logger.listLogFiles();
            ArrayList recent = new ArrayList<>();
            List selected = recent;
            for (Object file : files) {
                if (((File) file).lastModified() >= cutoff) {
                    recent.add(file);
                }
            }
            // With no recent files the list is fetched again; zero or one file is kept as it is,
            // otherwise only the last element, so five logs yield just the fifth.
            if (recent.isEmpty()) {
                List all = handler.logger.listLogFiles();
                selected = 1 >= all.size() ? CollectionsKt.toList(all) : CollectionsKt.listOf(CollectionsKt.last(all));
            }
            List ordered;
            // Two or more files are reversed, so [a, b, c] is written as c, b, a.
            if (selected.size() <= 1) {
                ordered = CollectionsKt.toList(selected);
            } else {
                ordered = CollectionsKt.toMutableList(selected);
                Collections.reverse(ordered);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(buffer);
            try {
                Iterator iterator = ordered.iterator();
                long written = 0L;
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    // The first file that would push the total past 47,185,920 bytes ends the
                    // loop, so later files are skipped even if smaller; with 40 MiB written, a 6
                    // MiB file stops it.
                    if (file.length() + written > 47185920L) {
                        break;
                    }
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    FileInputStream input = new FileInputStream(file);
                    try {
                        ByteStreamsKt.copyTo(input, zip, 8192);
                    } catch (Throwable t) {
                        // The input is closed on both paths; on failure closeFinally closes it and
                        // the original error is rethrown.
                        CloseableKt.closeFinally(input, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(input, null);
                    zip.closeEntry();
                    written += file.length();
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(zip, t);
                throw t;
            }
            // Closing the zip writes its central directory, which has to happen before the
            // buffer's bytes are taken.
            CloseableKt.closeFinally(zip, null);
            return buffer.toByteArray();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked generic cast lets a checked IOException leave invokeSuspend without a throws
     * clause; the original throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
