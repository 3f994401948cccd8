/*
 * Function0 that reports a directory's disk space in bytes as a boxed Long: usable space for kind
 * 0, total space for any other kind. Each invoke queries the file system again.
 */
package sync;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DiskSpaceProbe implements Function0 {
    public final File dir;
    public final int kind;

    public DiskSpaceProbe(File dir, int kind) {
        this.kind = kind;
        this.dir = dir;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Long.valueOf(this.dir.getUsableSpace());
            default:
                return Long.valueOf(this.dir.getTotalSpace());
        }
    }
}
