package common;

import java.time.Instant;
import java.util.Comparator;
import java.util.Map;

import scheduler.model.Schedule;
import scheduler.model.ScheduleSupport;

/**
 * Orders schedules so the one that should play comes first (kind 1, the only kind used).
 */
public final class ScheduleOrder implements Comparator<Schedule> {

	/**
	 * Stored only; compare does not read it.
	 */
	public final int kind;

	public ScheduleOrder(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(Schedule first, Schedule second) {
		// Higher priority first; then the more specific target (screen over group over
		// workspace, unknown kinds last); then the later publish time.
		int byPriority = Integer.compare(second.priority, first.priority);
		if (byPriority != 0) {
			return byPriority;
		}
		// Arguments are swapped so the higher rank sorts first, as priority 5 does before 3.
		int byTarget = Integer.compare(targetRank(second), targetRank(first));
		if (byTarget != 0) {
			return byTarget;
		}
		// Swapped again, so the later publish time sorts first.
		return ((Instant) second.published.getValue()).compareTo((Instant) first.published.getValue());
	}

	private static int targetRank(Schedule schedule) {
		// A kind missing from targetKindIds ranks 0.
		Integer rank = (Integer) ((Map) ScheduleSupport.targetKindIds).get(schedule.targetKind);
		return rank == null ? 0 : rank;
	}

}
