package scheduler.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

/**
 * A schedule as the player evaluates it: when (days, times, dates) which content plays, and how it
 * ranks. id and content are required; enabled defaults to true.
 */
public final class Schedule {

	public static final ScheduleCompanion Companion = new ScheduleCompanion();

	// Only days needs an element serializer.
	public static final KSerializer[] serializers = {null, null, null, new ArrayListSerializer(IntSerializer.INSTANCE), null, null, null, null, null, null, null, null, null};

	public final String id;
	public final Content content;
	public final String targetKind;
	public final List days;
	public final String startTime;
	public final String endTime;
	public final String startDate;
	public final String endDate;
	public final String expiresAt;
	public final int priority;
	public final boolean isOverride;
	public final boolean enabled;
	public final String publishedAt;

	/** Parsed expiresAt, null when absent or unparsable. */
	public final Lazy expiry;

	/** Parsed publishedAt, the epoch when absent or unparsable. */
	public final Lazy published;

	// Used by the serializer; each bit of seen marks a decoded field, absent ones take defaults.
	public Schedule(int seen, String id, Content content, String targetKind, List days, String startTime,
			String endTime, String startDate, String endDate, String expiresAt, int priority,
			boolean isOverride, boolean enabled, String publishedAt) {
		// Bits 0 and 1 are id and content, and both are required. Example: seen = 0x801 throws
		// because content is missing.
		if (3 != (seen & 0x3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 0x3, ScheduleSerializer.serializer.getDescriptor());
			throw null;
		}
		this.id = id;
		this.content = content;
		// Absent times and targetKind become "", while absent dates and expiresAt become null.
		// Code reading them has to handle both forms.
		this.targetKind = (seen & 0x4) == 0 ? "" : targetKind;
		this.days = (seen & 0x8) == 0 ? EmptyList.INSTANCE : days;
		this.startTime = (seen & 0x10) == 0 ? "" : startTime;
		this.endTime = (seen & 0x20) == 0 ? "" : endTime;
		this.startDate = (seen & 0x40) == 0 ? null : startDate;
		this.endDate = (seen & 0x80) == 0 ? null : endDate;
		this.expiresAt = (seen & 0x100) == 0 ? null : expiresAt;
		// An absent priority defaults to 5, not 0.
		this.priority = (seen & 0x200) == 0 ? 5 : priority;
		// isOverride is true only when present and true. enabled is false only when present and
		// false.
		this.isOverride = (seen & 0x400) != 0 && isOverride;
		this.enabled = (seen & 0x800) == 0 || enabled;
		this.publishedAt = (seen & 0x1000) == 0 ? "" : publishedAt;
		// Lazy, so expiresAt and publishedAt are parsed on first read, not during decoding.
		this.expiry = LazyKt.lazy(new InstantSupplier(this, 0));
		this.published = LazyKt.lazy(new InstantSupplier(this, 1));
	}

	/**
	 * No defaults are applied here. Strings and days passed as null stay null, only id and content
	 * are checked, and enabled is always true.
	 */
	public Schedule(String id, Content content, String targetKind, List days, String startTime, String endTime,
			String startDate, String endDate, String expiresAt, int priority, boolean isOverride, String publishedAt) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(content, "content");
		this.id = id;
		this.content = content;
		this.targetKind = targetKind;
		this.days = days;
		this.startTime = startTime;
		this.endTime = endTime;
		this.startDate = startDate;
		this.endDate = endDate;
		this.expiresAt = expiresAt;
		this.priority = priority;
		this.isOverride = isOverride;
		this.enabled = true;
		this.publishedAt = publishedAt;
		this.expiry = LazyKt.lazy(new InstantSupplier(this, 2));
		this.published = LazyKt.lazy(new InstantSupplier(this, 3));
	}

}
