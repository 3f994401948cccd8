package app.display;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;

/**
 * Extracts HTML5 packages into folders under a root directory and locates their index page.
 */
public final class Html5PackageCache {

    public final File root;

    public Html5PackageCache(File root) {
        this.root = root;
    }

    /**
     * Unpacks [zip] to a folder derived from [keyHint] unless it was already unpacked there,
     * and returns the path of index.html relative to that folder.
     */
    public synchronized String unpackAndResolve(File zip, String keyHint) throws IOException {
        // Lowercasing with Locale.ROOT maps the same key to the same folder whatever the device
        // locale is, so keys differing only in case share one folder.
        File dir = new File(root, keyHint.toLowerCase(java.util.Locale.ROOT));
        // The marker file is only written after a complete extraction.
        File marker = new File(dir, ".unpacked");
        if (!marker.isFile()) {
            FilesKt.deleteRecursively(dir);
            extractZip(zip, dir);
            FilesKt.writeText(marker, "ok", Charsets.UTF_8);
        }
        // This lookup runs even when the package was unpacked earlier, so a folder without an
        // index page throws on every call.
        String index = findIndexPage(dir);
        if (index == null) {
            throw new IOException("no index.html in HTML5 package");
        }
        return index;
    }

    /**
     * Checks dir itself, then its only subdirectory, and goes no deeper. Returns a path relative
     * to dir using "/", or null when dir cannot be listed or neither place has index.html.
     */
    public static String findIndexPage(File dir) {
        if (new File(dir, "index.html").isFile()) {
            return "index.html";
        }
        File[] children = dir.listFiles();
        if (children == null) return null;
        java.util.List<File> dirs = new java.util.ArrayList<>();
        for (File child : children) {
            if (child.isDirectory()) {
                dirs.add(child);
            }
        }
        File onlyDir = CollectionsKt.singleOrNull(dirs);
        if (onlyDir != null && new File(onlyDir, "index.html").isFile()) {
            return onlyDir.getName() + "/index.html";
        }
        return null;
    }

    public static void extractZip(File zip, File outDir) throws IOException {
        outDir.mkdirs();
        // The trailing separator means a sibling folder whose name only starts with outDir's name
        // does not count as inside it.
        String canonicalRoot = outDir.getCanonicalPath() + File.separator;
        // The limit applies to the total across all entries, not to each file: 500 MiB is
        // 524,288,000 bytes. When it is exceeded, files already written stay on disk but no marker
        // is written, so the next call extracts again.
        long totalBytes = 0L;
        try (java.util.zip.ZipInputStream zis = new java.util.zip.ZipInputStream(
                new java.io.BufferedInputStream(new java.io.FileInputStream(zip), 8192))) {
            java.util.zip.ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File outFile = new File(outDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry like "../x" is compared by
                // where it really lands.
                String canonicalFile = outFile.getCanonicalPath();
                // Entries must resolve inside outDir.
                if (!StringsKt.startsWith(canonicalFile, canonicalRoot, false)) {
                    throw new IOException("unsafe path in package: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                File parent = outFile.getParentFile();
                if (parent != null) parent.mkdirs();
                try (java.io.FileOutputStream os = new java.io.FileOutputStream(outFile)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = zis.read(buf)) >= 0) {
                        totalBytes += n;
                        if (totalBytes > 500L * 1024 * 1024) {
                            throw new IOException("HTML5 package too large when unpacked");
                        }
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
