/*
 * Orders values by one of four rules chosen by kind; ContentCache uses kind 0 to put the oldest
 * files first. Files and the int field are compared with ComparisonsKt.compareValues, which uses
 * the natural order of the boxed Long, String or Integer.
 */
package sync;

import androidx.recyclerview.widget.GapWorker;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator selected by kind: 0 by modification time, 1 by file name, 2 by GapWorker.Task ordering,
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
                // Ascending lastModified. A file that no longer exists reports 0 and so sorts
                // first.
                return ComparisonsKt.compareValues(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
            case 1:
                return ComparisonsKt.compareValues(((File) obj).getName(), ((File) obj2).getName());
            case 2:
                GapWorker.Task first = (GapWorker.Task) obj;
                GapWorker.Task second = (GapWorker.Task) obj2;
                RecyclerView recyclerView = first.view;
                int i = 0;
                // Items with non-null view come first, then those whose flag immediate is set, then larger viewVelocity,
                // then smaller distanceToItem.
                if ((recyclerView == null) == (second.view == null)) {
                    boolean firstFlag = first.immediate;
                    if (firstFlag == second.immediate) {
                        // The reversed subtraction puts the larger viewVelocity first. For 5
                        // against 3 it gives 3 - 5 = -2, so the first task leads.
                        int byB = second.viewVelocity - first.viewVelocity;
                        if (byB != 0) {
                            return byB;
                        }
                        // Ties fall to the smaller distanceToItem, and equal distances return 0.
                        int byC = first.distanceToItem - second.distanceToItem;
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
