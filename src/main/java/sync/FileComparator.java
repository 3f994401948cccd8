package sync;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator selected by kind: 0 by modification time, 1 by file name, 2 by j2.h_2 ordering,
 * others by u0.b_2.b.
 */
public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
            case 1:
                return ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 2:
                j2.h_2 first = (j2.h_2) obj;
                j2.h_2 second = (j2.h_2) obj2;
                RecyclerView recyclerView = first.d;
                int i = 0;
                // Items with non-null d come first, then those whose flag a is set, then larger b,
                // then smaller c.
                if ((recyclerView == null) == (second.d == null)) {
                    boolean firstFlag = first.a;
                    if (firstFlag == second.a) {
                        int byB = second.b - first.b;
                        if (byB != 0) {
                            return byB;
                        }
                        int byC = first.c - second.c;
                        if (byC != 0) {
                            i = byC;
                        }
                        return i;
                    } else if (!firstFlag) {
                        return 1;
                    }
                } else if (recyclerView == null) {
                    return 1;
                }
                return -1;
            default:
                return ComparisonsKt.compareValues(Integer.valueOf(((u0.b_2) obj).b), Integer.valueOf(((u0.b_2) obj2).b));
        }
    }
}
