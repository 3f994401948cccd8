/*
 * Keeps content as files in one directory, named by the lowercased key given to fileFor, with
 * in-progress downloads in a .partial subdirectory. The constructor creates both directories and
 * two DiskSpaceProbe functions, one for usable space and one for total space. trim reads these
 * probes to decide when to stop deleting unpinned files. fileFor only builds a path and does not
 * touch the disk.
 */
package sync;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ContentCache {
    public final File dir;
    public final Function0 freeSpace;
    public final File partialDir;
    public final Function0 totalSpace;

    public ContentCache(File file) {
        DiskSpaceProbe freeSpaceProbe = new DiskSpaceProbe(file, 0);
        DiskSpaceProbe totalSpaceProbe = new DiskSpaceProbe(file, 1);
        this.dir = file;
        this.freeSpace = freeSpaceProbe;
        this.totalSpace = totalSpaceProbe;
        this.partialDir = new File(file, ".partial");
        // Results of mkdirs are not checked; for a directory that already exists it simply returns
        // false.
        file.mkdirs();
        this.partialDir.mkdirs();
    }

    // Drops unpinned partial downloads, then evicts the oldest unpinned files
    // until the free space reaches the given share of the total space.
    public final long trim(Set pins, double ratio) {
        // Pins are lowercased to match names produced by fileFor. For example, pin ABC1 protects
        // the file abc1 and the partial file abc1.part.
        ArrayList lowered = new ArrayList(CollectionsKt.collectionSizeOrDefault(pins, 10));
        Iterator it = pins.iterator();
        while (it.hasNext()) {
            String name = ((String) it.next()).toLowerCase(Locale.ROOT);
            lowered.add(name);
        }
        Set pinned = CollectionsKt.toSet(lowered);
        long freed = 0;
        File[] partialFiles = this.partialDir.listFiles();
        if (partialFiles != null) {
            for (File file : partialFiles) {
                String name = file.getName();
                // A partial file survives only when its name, minus a trailing .part, is pinned. A
                // name without that suffix is compared whole.
                if (!pinned.contains(StringsKt.removeSuffix(name, ".part"))) {
                    freed += file.length();
                    file.delete();
                }
            }
        }
        long longValue = ((Number) this.totalSpace.invoke()).longValue();
        File[] listFiles = this.dir.listFiles();
        List evictable = null;
        if (listFiles != null) {
            ArrayList candidates = new ArrayList();
            for (File candidate : listFiles) {
                // isFile skips the .partial subdirectory. Names are matched against the lowercased
                // pins case-sensitively, so only lowercase file names can be protected.
                if (candidate.isFile() && !pinned.contains(candidate.getName())) {
                    candidates.add(candidate);
                }
            }
            // Sorted by ascending lastModified, so the least recently written files are deleted
            // first.
            evictable = CollectionsKt.sortedWith(candidates, new FileComparator(0));
        }
        if (evictable == null) {
            evictable = EmptyList.INSTANCE;
        }
        Iterator iterator = evictable.iterator();
        while (true) {
            if (iterator.hasNext()) {
                File oldest = (File) iterator.next();
                // Checked before each deletion. With a total of 100000 and a ratio of 0.2,
                // deletion stops once usable space reaches 20000. A total of 0 skips the check, so
                // every unpinned file is deleted.
                if (longValue > 0 && ((Number) this.freeSpace.invoke()).longValue() >= ((double) longValue) * ratio) {
                    return freed;
                }
                // freed holds the length read just before each delete, added to the sizes of the
                // partial files removed above.
                freed += oldest.length();
                oldest.delete();
            } else {
                return freed;
            }
        }
    }

    public final File fileFor(String sha256) {
        String name = sha256.toLowerCase(Locale.ROOT);
        return new File(this.dir, name);
    }
}
