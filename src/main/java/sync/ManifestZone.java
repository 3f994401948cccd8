/*
 * Value type for one zone of a layout: position x and y, size w and h, integer layer z, and
 * optional playlist id and background text. Its only constructor takes the seen mask that
 * ManifestZoneSerializer builds. equals, hashCode and toString cover all eight fields.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ManifestZone {
    public static final ManifestZoneCompanion Companion = new ManifestZoneCompanion();
    public final String background;
    public final double h;
    public final String id;
    public final String playlistId;
    public final double w;
    public final double x;
    public final double y;
    public final int z;

    /**
     * Bit 0 of seen (id) is required. Absent x, y and z become 0, absent w and h become 100.0, and
     * absent playlistId and background become null.
     */
    public ManifestZone(int seen, String id, double x, double y, double w, double h, int z, String playlistId, String background) {
        // Example: seen 9 (bits 0 and 3) keeps id and the decoded w, say 50. h falls back to
        // 100.0, and x, y and z fall back to 0.
        if (1 == (seen & 1)) {
            this.id = id;
            if ((seen & 2) == 0) {
                this.x = 0.0d;
            } else {
                this.x = x;
            }
            if ((seen & 4) == 0) {
                this.y = 0.0d;
            } else {
                this.y = y;
            }
            if ((seen & 8) == 0) {
                this.w = 100.0d;
            } else {
                this.w = w;
            }
            if ((seen & 16) == 0) {
                this.h = 100.0d;
            } else {
                this.h = h;
            }
            if ((seen & 32) == 0) {
                this.z = 0;
            } else {
                this.z = z;
            }
            if ((seen & 64) == 0) {
                this.playlistId = null;
            } else {
                this.playlistId = playlistId;
            }
            if ((seen & 128) == 0) {
                this.background = null;
            } else {
                this.background = background;
            }
        } else {
            // Runs when bit 0 is clear. It throws a missing-field error naming id, so throw null
            // is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ManifestZoneSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestZone)) {
            return false;
        }
        ManifestZone manifestZone = (ManifestZone) obj;
        if (!Intrinsics.areEqual(this.id, manifestZone.id)) {
            return false;
        }
        // Double.compare treats 0.0 and -0.0 as unequal and NaN as equal to itself, which matches
        // Double.hashCode below.
        if (Double.compare(this.x, manifestZone.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, manifestZone.y) != 0) {
            return false;
        }
        if (Double.compare(this.w, manifestZone.w) != 0) {
            return false;
        }
        if (Double.compare(this.h, manifestZone.h) != 0) {
            return false;
        }
        if (this.z != manifestZone.z) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistId, manifestZone.playlistId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.background, manifestZone.background)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        // Folds id, x, y, w, h and z in declaration order, multiplying the running total by 31
        // before adding each next hash. A null playlistId or background adds 0.
        int combined = ((Double.hashCode(this.h) + ((Double.hashCode(this.w) + ((Double.hashCode(this.y) + ((Double.hashCode(this.x) + idHash) * 31)) * 31)) * 31)) * 31 + this.z) * 31;
        String playlistId = this.playlistId;
        int withPlaylist = (combined + (playlistId == null ? 0 : playlistId.hashCode())) * 31;
        String background = this.background;
        return withPlaylist + (background != null ? background.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ManifestZone(id=" + this.id + ", x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ", z=" + this.z + ", playlistId=" + this.playlistId + ", background=" + this.background + ')';
    }
}
