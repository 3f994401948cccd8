/*
 * Immutable snapshot of sync progress: the current manifest, whether a download is running, a
 * pending version, done and total file counts, and a problem message. New states come from three
 * places. The six-argument constructor sets every field, and the mask constructor builds an idle
 * state. copy replaces chosen properties and always keeps the manifest. equals and hashCode cover
 * all six fields.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;

public final class SyncState {
    public final Manifest manifest;
    public final boolean downloading;
    public final String pendingVersion;
    public final int filesDone;
    public final int filesTotal;
    public final String problem;

    /**
     * Bit 0 of mask replaces manifest with null; the rest starts idle, with no pending version, 0/0
     * files and no problem.
     */
    public SyncState(Manifest manifest, int mask) {
        // Example: mask 1 gives a state with no manifest, while mask 0 keeps the one passed in.
        this((mask & 1) != 0 ? null : manifest, false, null, 0, 0, null);
    }

    public SyncState(Manifest manifest, boolean downloading, String pendingVersion, int filesDone, int filesTotal, String problem) {
        this.manifest = manifest;
        this.downloading = downloading;
        this.pendingVersion = pendingVersion;
        this.filesDone = filesDone;
        this.filesTotal = filesTotal;
        this.problem = problem;
    }

    // A set bit in mask keeps the current value of the matching property
    public static SyncState copy(SyncState syncState, boolean downloading, String pendingVersion, int filesDone, int filesTotal, String problem, int mask) {
        // The manifest always comes from syncState. Mask values 2, 4, 8, 16 and 32 cover
        // downloading, pendingVersion, filesDone, filesTotal and problem in that order, and bit 1
        // has no effect.
        Manifest manifest = syncState.manifest;
        boolean downloading2;
        String pendingVersion2;
        int filesDone2;
        int filesTotal2;
        String problem2;
        if ((mask & 2) != 0) {
            downloading2 = syncState.downloading;
        } else {
            downloading2 = downloading;
        }
        if ((mask & 4) != 0) {
            pendingVersion2 = syncState.pendingVersion;
        } else {
            pendingVersion2 = pendingVersion;
        }
        if ((mask & 8) != 0) {
            filesDone2 = syncState.filesDone;
        } else {
            filesDone2 = filesDone;
        }
        if ((mask & 16) != 0) {
            filesTotal2 = syncState.filesTotal;
        } else {
            filesTotal2 = filesTotal;
        }
        if ((mask & 32) != 0) {
            problem2 = syncState.problem;
        } else {
            problem2 = problem;
        }
        // Example: mask 60 (4+8+16+32) keeps pendingVersion, filesDone, filesTotal and problem, so
        // only downloading takes the new argument.
        return new SyncState(manifest, downloading2, pendingVersion2, filesDone2, filesTotal2, problem2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncState)) {
            return false;
        }
        SyncState syncState = (SyncState) obj;
        if (!Intrinsics.areEqual(this.manifest, syncState.manifest)) {
            return false;
        }
        if (this.downloading != syncState.downloading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingVersion, syncState.pendingVersion)) {
            return false;
        }
        if (this.filesDone != syncState.filesDone) {
            return false;
        }
        if (this.filesTotal != syncState.filesTotal) {
            return false;
        }
        if (Intrinsics.areEqual(this.problem, syncState.problem)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int manifestHash;
        int pendingHash;
        Manifest manifest = this.manifest;
        if (manifest == null) {
            manifestHash = 0;
        } else {
            manifestHash = manifest.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31. A null manifest,
        // pendingVersion or problem counts as 0, and downloading uses Boolean.hashCode, which
        // keeps the hash consistent with equals.
        int withDownloading = (manifestHash * 31 + Boolean.hashCode(this.downloading)) * 31;
        String pendingVersion = this.pendingVersion;
        if (pendingVersion == null) {
            pendingHash = 0;
        } else {
            pendingHash = pendingVersion.hashCode();
        }
        int combined = (((withDownloading + pendingHash) * 31 + this.filesDone) * 31 + this.filesTotal) * 31;
        String problem = this.problem;
        int problemHash = 0;
        if (problem != null) {
            problemHash = problem.hashCode();
        }
        return combined + problemHash;
    }

    @Override
    public final String toString() {
        // The manifest is printed under the label active.
        return "SyncState(active=" + this.manifest + ", downloading=" + this.downloading + ", pendingVersion=" + this.pendingVersion + ", filesDone=" + this.filesDone + ", filesTotal=" + this.filesTotal + ", problem=" + this.problem + ')';
    }
}
