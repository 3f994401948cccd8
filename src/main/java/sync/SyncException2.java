package sync;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public class SyncException2 extends IOException {

    /**
     * The message reads "source -> target: reason"; target and reason are left out when null.
     */
    public SyncException2(File source, File target, String str) {
        super(describe(source, target, str));
    }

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

    public SyncException2(String msg) {
        super(checkMessage(msg));
    }

    private static String checkMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        return msg;
    }

    public SyncException2() {
    }

    // Takes the message as is, without the null check.
    public SyncException2(String msg, int marker) {
        super(msg);
    }
}
