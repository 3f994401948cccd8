/*
 * Holds one immutable playlist entry, built from values plus a bitmask that records which elements
 * a decoder actually read. The constructor rejects a mask that lacks id or mediaId and gives each
 * missing optional field a fixed default: 0.0, the empty string or null. equals, hashCode and
 * toString all cover the same six fields.
 */
package sync;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ManifestPlaylistItem {

    public static final ManifestPlaylistItemCompanion Companion = new ManifestPlaylistItemCompanion();
    public final String id;
    public final String mediaId;
    public final double durationS;
    public final String transition;
    public final String validFrom;
    public final String validUntil;

    /**
     * seen1 has one bit per field, in declaration order. For example, seen1 = 39 (binary 100111)
     * passes the check and keeps id, mediaId, durationS and validUntil, while transition becomes
     * the empty string and validFrom becomes null.
     */
    public ManifestPlaylistItem(int seen1, String id, String mediaId, double durationS, String transition, String validFrom, String validUntil) {
        // id and mediaId (bits 0 and 1) are required
        if ((seen1 & 3) != 3) {
            // The required mask 3 is passed along with seen1 so that the exception can say which
            // of the two is absent. With seen1 = 5 (binary 101) mediaId is missing, so this throws
            // before any field is assigned.
            PluginExceptionsKt.throwMissingFieldException(
                    seen1, 3,
                    ManifestPlaylistItemSerializer.INSTANCE.getDescriptor()
            );
        }
        this.id = id;
        this.mediaId = mediaId;
        // When a bit is clear, the argument is ignored in favour of the default, so a caller may
        // pass any placeholder for an unread field.
        if ((seen1 & 4) == 0)
            this.durationS = 0.0;
        else
            this.durationS = durationS;
        if ((seen1 & 8) == 0)
            this.transition = "";
        else
            this.transition = transition;
        if ((seen1 & 16) == 0)
            this.validFrom = null;
        else
            this.validFrom = validFrom;
        if ((seen1 & 32) == 0)
            this.validUntil = null;
        else
            this.validUntil = validUntil;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof ManifestPlaylistItem)) return false;
        final ManifestPlaylistItem other = (ManifestPlaylistItem) object;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.mediaId, other.mediaId)) return false;
        // Double.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, which
        // matches the behaviour of Double.hashCode below.
        if (Double.compare(this.durationS, other.durationS) != 0) return false;
        if (!Intrinsics.areEqual(this.transition, other.transition)) return false;
        if (!Intrinsics.areEqual(this.validFrom, other.validFrom)) return false;
        if (!Intrinsics.areEqual(this.validUntil, other.validUntil)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.mediaId.hashCode();
        result = 31 * result + Double.hashCode(this.durationS);
        result = 31 * result + this.transition.hashCode();
        // The two nullable fields add 0 when null, which mirrors the null-tolerant comparison in
        // equals.
        result = 31 * result + (this.validFrom == null ? 0 : this.validFrom.hashCode());
        result = 31 * result + (this.validUntil == null ? 0 : this.validUntil.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ManifestPlaylistItem(id=" + this.id + ", mediaId=" + this.mediaId + ", durationS=" + this.durationS + ", transition=" + this.transition + ", validFrom=" + this.validFrom + ", validUntil=" + this.validUntil + ")";
    }
}
