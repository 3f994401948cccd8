/*
 * IOException for failed downloads. Its message is either built from a source file, an optional
 * target file and an optional detail, or passed in directly.
 */
package sync;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public class DownloadException extends IOException {

    public DownloadException(File source, File target, String str) {
        super(describe(source, target, str));
    }

    /**
     * Joins source, then " -> target", then ": detail", skipping each part that is null. For
     * example, source a.part with no target and detail "short" gives "a.part: short".
     */
    private static String describe(File file, File file2, String str) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        if (str != null) {
            sb.append(": ".concat(str));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public DownloadException(String msg) {
        super(checkMessage(msg));
    }

    private static String checkMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        return msg;
    }

    public DownloadException() {
    }

    // Takes the message as is, without the null check.
    public DownloadException(String msg, int marker) {
        super(msg);
    }
}
