/*
 * Represents one schedule entry that ties a ContentRef to weekdays, a time window, optional date
 * bounds, a priority and an override flag. A decoder records which of the twelve elements it read
 * in a bitmask and passes that mask to the constructor. The constructor enforces id and content
 * and fills in defaults for everything else. The static childSerializers table supplies the list
 * serializer that ManifestScheduleSerializer uses for days. equals, hashCode and toString cover
 * every field.
 */
package sync;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

public final class ManifestSchedule {

    public static final ManifestScheduleCompanion Companion = new ManifestScheduleCompanion();
    /**
     * Indexed by element position. Slot 3 is read by ManifestScheduleSerializer for both decoding
     * and encoding days, so these positions must stay in step with the descriptor's element order.
     */
    public static final KSerializer[] childSerializers;
    public final String id;
    public final ContentRef content;
    public final String targetKind;
    /**
     * Raw List of Integer values as produced by an ArrayListSerializer over IntSerializer. It
     * falls back to the shared empty list when the element is absent.
     */
    public final List days;
    public final String startTime;
    public final String endTime;
    public final String startDate;
    public final String endDate;
    public final String expiresAt;
    public final int priority;
    public final boolean isOverride;
    public final String publishedAt;

    /**
     * Bits follow element order from 0 to 11. For example, seen1 = 515 (0x203) keeps id, content
     * and priority. targetKind, startTime, endTime and publishedAt become empty strings, days
     * becomes the empty list, the three dates become null and isOverride becomes false.
     */
    public ManifestSchedule(int seen1, String id, ContentRef content, String targetKind, List days, String startTime, String endTime, String startDate, String endDate, String expiresAt, int priority, boolean isOverride, String publishedAt) {
        // id and content (bits 0 and 1) are required
        if ((seen1 & 3) != 3) {
            // Reports against ManifestScheduleSerializer's descriptor, so a missing field is named
            // by its wire key.
            PluginExceptionsKt.throwMissingFieldException(
                    seen1, 3,
                    ManifestScheduleSerializer.INSTANCE.getDescriptor()
            );
        }
        this.id = id;
        this.content = content;
        if ((seen1 & 4) == 0)
            this.targetKind = "";
        else
            this.targetKind = targetKind;
        if ((seen1 & 8) == 0)
            this.days = EmptyList.INSTANCE;
        else
            this.days = days;
        if ((seen1 & 16) == 0)
            this.startTime = "";
        else
            this.startTime = startTime;
        if ((seen1 & 32) == 0)
            this.endTime = "";
        else
            this.endTime = endTime;
        if ((seen1 & 64) == 0)
            this.startDate = null;
        else
            this.startDate = startDate;
        if ((seen1 & 128) == 0)
            this.endDate = null;
        else
            this.endDate = endDate;
        if ((seen1 & 256) == 0)
            this.expiresAt = null;
        else
            this.expiresAt = expiresAt;
        // An absent priority becomes 5, the same value the serializer checks before leaving the
        // element out on output. Changing one without the other stops values from round-tripping.
        if ((seen1 & 512) == 0)
            this.priority = 5;
        else
            this.priority = priority;
        if ((seen1 & 1024) == 0)
            this.isOverride = false;
        else
            this.isOverride = isOverride;
        if ((seen1 & 2048) == 0)
            this.publishedAt = "";
        else
            this.publishedAt = publishedAt;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (!(object instanceof ManifestSchedule)) return false;
        final ManifestSchedule other = (ManifestSchedule) object;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.content, other.content)) return false;
        if (!Intrinsics.areEqual(this.targetKind, other.targetKind)) return false;
        // List equality compares elements by position, so the same days in a different order make
        // two schedules unequal.
        if (!Intrinsics.areEqual(this.days, other.days)) return false;
        if (!Intrinsics.areEqual(this.startTime, other.startTime)) return false;
        if (!Intrinsics.areEqual(this.endTime, other.endTime)) return false;
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) return false;
        if (!Intrinsics.areEqual(this.expiresAt, other.expiresAt)) return false;
        if (this.priority != other.priority) return false;
        if (this.isOverride != other.isOverride) return false;
        if (!Intrinsics.areEqual(this.publishedAt, other.publishedAt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.content.hashCode();
        result = 31 * result + this.targetKind.hashCode();
        result = 31 * result + this.days.hashCode();
        result = 31 * result + this.startTime.hashCode();
        result = 31 * result + this.endTime.hashCode();
        result = 31 * result + (this.startDate == null ? 0 : this.startDate.hashCode());
        result = 31 * result + (this.endDate == null ? 0 : this.endDate.hashCode());
        result = 31 * result + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
        // The primitive fields hash through their boxed types' hash functions, consistent with the
        // == checks in equals.
        result = 31 * result + Integer.hashCode(this.priority);
        result = 31 * result + Boolean.hashCode(this.isOverride);
        result = 31 * result + this.publishedAt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ManifestSchedule(id=" + this.id + ", content=" + this.content + ", targetKind=" + this.targetKind + ", days=" + this.days + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", expiresAt=" + this.expiresAt + ", priority=" + this.priority + ", isOverride=" + this.isOverride + ", publishedAt=" + this.publishedAt + ")";
    }

    static {
        // only "days" needs a dedicated serializer; the other slots are unused
        childSerializers = new KSerializer[]{
                null,
                null,
                null,
                new ArrayListSerializer(IntSerializer.INSTANCE),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        };
    }
}
