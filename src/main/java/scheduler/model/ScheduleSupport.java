/*
 * Holds shared schedule helpers. They include a map from target kind name to numeric id, a shared
 * ScheduleOrder, and a check that a day falls inside a schedule's date range. A parser also turns
 * an hour and minute string into minutes since midnight.
 */
package scheduler.model;

import common.ScheduleOrder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ScheduleSupport {
	
	/**
	 * Numeric id for each target kind name.
	 */
	public static final Object targetKindIds;
	
	public static final ScheduleOrder priorityOrder;
	
	static {
		targetKindIds = MapsKt.mapOf(new Pair[]{
				new Pair("workspace", 1),
				new Pair("group", 2),
				new Pair("screen", 3)
			});
		priorityOrder = new ScheduleOrder(1);
	}
	
	public static boolean isWithinDates(Schedule schedule, LocalDate date) {
        // The day is compared as its ISO text against the stored date strings. For four-digit
        // years that text order is calendar order, so the stored bounds must be ISO dates as well.
        String todayIsoString = date.toString();
        Intrinsics.checkNotNullExpressionValue(todayIsoString, "toString(...)");

        String startDate = schedule.startDate;
        if (startDate != null && startDate.length() != 0) {
            if (todayIsoString.compareTo(startDate) < 0)
            	return false;
        }
        String endDate = schedule.endDate;
        // Both bounds are inclusive. A null or empty bound leaves that side open, so a schedule
        // with neither bound matches every day.
        return endDate == null || endDate.length() == 0 || todayIsoString.compareTo(endDate) <= 0;
    }
	
	public static Integer parseMinutes(String hhmm) {
        Intrinsics.checkNotNullParameter(hhmm, "hhmm");
        // Splitting on the colon must give exactly two parts, so "7" and "1:2:3" both return null.
        List parts = StringsKt.split(hhmm, new char[]{(char) 58}, false, 0);
        if (parts.size() != 2)
            return null;

        Integer value = StringsKt.toIntOrNull((String) parts.get(0));
        if (value == null)
            return null;

        int h = value;

        value = StringsKt.toIntOrNull((String) parts.get(1));
        if (value == null)
            return null;

        int m = value;

        // Accept 24:00 as the end of the day, but reject 24:30 etc.
        if (h >= 0 && h < 25 && m >= 0 && m < 60 && (h != 24 || m == 0)) {
        	// Example: "07:30" gives 7 * 60 + 30 = 450 and "24:00" gives 1440, while "-1:00" and
        	// "12:60" fall through to null.
        	return h * 60 + m;
        }
        return null;
    }

}
