/*
 * Appends formatted log lines to one UTF-8 file per UTC day in a directory and trims that
 * directory from time to time. write formats a timestamped line, with a stack trace if one is
 * given, and appends it to the day's file. After every 500 successful appends it calls prune.
 * prune first deletes files past the retention window or with unparseable names, then deletes
 * files in list order until the total size fits the byte cap, stopping at today's file. write and
 * prune are synchronized on the instance, so the counter and the pruning never interleave.
 */
package app.logging;

import sync.FileComparator;

import kotlin.Result.Failure;
import kotlin.ResultKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

public final class FileLogWriter {
    /**
     * ISO-8601 instant format in UTC with a trailing Z, used as the leading timestamp of each
     * line.
     */
    public static final DateTimeFormatter instantFormatter;
    /**
     * Supplies the current Instant; it decides each line's timestamp, which day file is written,
     * and the "today" that prune uses.
     */
    public final Function0 clock;
    public final File logDir;
    /**
     * Size cap for all log files together: 20971520 = 20 * 1024 * 1024 bytes (20 MiB).
     */
    public final long maxTotalBytes;
    public final long retentionDays;
    /**
     * Successful appends since the last prune; it is reset to zero when it reaches 500 and is only
     * changed under the instance monitor.
     */
    public int writesSinceTrim;

    static {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_INSTANT;
        Intrinsics.checkNotNullExpressionValue(dateTimeFormatter, "ISO_INSTANT");
        instantFormatter = dateTimeFormatter;
    }

    public FileLogWriter(File file) {
        InstantClock instantClock = InstantClock.instance;
        this.logDir = file;
        this.maxTotalBytes = 20971520L;
        this.retentionDays = 7L;
        this.clock = instantClock;
        // The mkdirs result is ignored; if the directory cannot be created, later appends fail
        // inside write's catch.
        file.mkdirs();
    }

    /**
     * Takes the text between "veyli-" and ".log" and parses it as an ISO local date. Any failure
     * yields null. If a marker is missing, the remaining name is parsed as a whole.
     */
    public static LocalDate parseFileDate(File file) {
        Object asFailureOrSelf;
        try {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String substringAfter = StringsKt.substringAfter(name, "veyli-", name);
            asFailureOrSelf = LocalDate.parse(StringsKt.substringBefore(substringAfter, ".log", substringAfter));
        } catch (Throwable error) {
            asFailureOrSelf = ResultKt.createFailure(error);
        }
        if (asFailureOrSelf instanceof Failure) {
            return null;
        }
        return (LocalDate) asFailureOrSelf;
    }

    public final File fileFor(Instant instant) {
        // Uses the UTC calendar date of the instant, so the file rolls over at midnight UTC
        // whatever the device zone is.
        String name = "veyli-" + instant.atZone(ZoneOffset.UTC).toLocalDate() + ".log";
        File file = this.logDir;
        return new File(file, name);
    }

    public final List<File> listLogFiles() {
        // Only veyli-*.log names are listed. listFiles returns null when the directory cannot be
        // read, and that case ends up as an empty list.
        File[] listFiles = this.logDir.listFiles(new LogFileFilter(0));
        List list = null;
        if (listFiles != null) {
            FileComparator fileComparator = new FileComparator(1);
            if (listFiles.length != 0) {
                // Sorts a copy using FileComparator(1); the order that prune deletes in comes from
                // that comparator.
                listFiles = (File[]) Arrays.copyOf(listFiles, listFiles.length);
                Intrinsics.checkNotNullExpressionValue(listFiles, "copyOf(...)");
                if (listFiles.length > 1) {
                    Arrays.sort(listFiles, fileComparator);
                }
            }
            list = ArraysKt.asList(listFiles);
        }
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final synchronized void prune() {
        // Today's date in UTC, which matches how fileFor names files.
        LocalDate today = ((Instant) this.clock.invoke()).atZone(ZoneOffset.UTC).toLocalDate();
        List files = CollectionsKt.toMutableList(listLogFiles());
        // The filter deletes each expired file while returning true for it, so the compaction
        // below both removes files from disk and drops them from the list.
        LogLambda expiredFilter = new LogLambda(this, 0, today);
        // Compacts the list in place, keeping only the files the retention filter did not delete.
        int lastIndex = CollectionsKt.getLastIndex(files);
        int index = 0;
        if (lastIndex >= 0) {
            int keptCount = 0;
            while (true) {
                Object element = files.get(index);
                if (!((Boolean) expiredFilter.invoke(element))) {
                    if (keptCount != index) {
                        files.set(keptCount, element);
                    }
                    keptCount++;
                }
                if (index == lastIndex) {
                    index = keptCount;
                    break;
                }
                index++;
            }
        }
        // index now equals the number of kept files (0 if the list was empty). The tail is removed
        // from the end backwards so the remaining indices stay valid.
        if (index < files.size()) {
            int removeIndex = CollectionsKt.getLastIndex(files);
            if (index <= removeIndex) {
                while (true) {
                    files.remove(removeIndex);
                    if (removeIndex == index) {
                        break;
                    }
                    removeIndex--;
                }
            }
        }
        Iterator it = files.iterator();
        long totalBytes = 0;
        while (it.hasNext()) {
            totalBytes += ((File) it.next()).length();
        }
        Iterator it2 = files.iterator();
        // Deletes files in list order until the total is within the cap, and returns at the first
        // file dated today so the active file is kept. Example: 25 MiB over three files with a
        // first file of 6 MiB; deleting it leaves 19 MiB, and the next pass returns.
        while (it2.hasNext()) {
            File file = (File) it2.next();
            if (totalBytes <= this.maxTotalBytes) {
                return;
            }
            if (Intrinsics.areEqual(parseFileDate(file), today)) {
                return;
            }
            totalBytes -= file.length();
            file.delete();
        }
    }

    /**
     * Builds "<ISO instant> <level> <tag>: <message>", then a newline and the captured stack trace
     * if error is non-null, then a final newline.
     */
    public final synchronized void write(char level, String tag, String message, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Instant instant = (Instant) this.clock.invoke();
        StringBuilder builder = new StringBuilder();
        builder.append(instantFormatter.format(instant));
        builder.append(' ');
        builder.append(level);
        builder.append(' ');
        builder.append(tag);
        builder.append(": ");
        builder.append(message);
        if (error != null) {
            builder.append('\n');
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            error.printStackTrace(printWriter);
            printWriter.flush();
            String trace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(trace, "toString(...)");
            builder.append(trace);
        }
        builder.append('\n');
        String line = builder.toString();
        Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
        // A failed append is swallowed and returns before counting, so callers never see the
        // exception and a failing write never triggers pruning.
        try {
            FilesKt.appendText(fileFor(instant), line, Charsets.UTF_8);
        } catch (Exception unused) {
            return;
        }
        this.writesSinceTrim++;
        if (this.writesSinceTrim < 500) {
            return;
        }
        this.writesSinceTrim = 0;
        prune();
    }
}
