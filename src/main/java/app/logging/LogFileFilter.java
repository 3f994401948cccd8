/*
 * FileFilter whose test is picked by kind. Kind 0 accepts veyli-*.log files, as listLogFiles uses
 * it. Any other kind accepts names starting with thermal_zone.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

import kotlin.text.StringsKt;

public final class LogFileFilter implements FileFilter {
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // Prefix checks are case-sensitive because ignoreCase is false. Kind 1 and the default
        // branch behave the same.
        switch (this.kind) {
            case 0:
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (StringsKt.startsWith(name, "veyli-", false)) {
                    String fileName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    if (fileName.endsWith(".log")) {
                        return true;
                    }
                }
                return false;
            case 1:
                String zoneName = file.getName();
                Intrinsics.checkNotNullExpressionValue(zoneName, "getName(...)");
                return StringsKt.startsWith(zoneName, "thermal_zone", false);
            default:
                String entryName = file.getName();
                Intrinsics.checkNotNullExpressionValue(entryName, "getName(...)");
                return StringsKt.startsWith(entryName, "thermal_zone", false);
        }
    }
}
