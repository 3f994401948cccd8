/*
 * Gives a wall-clock time shifted by the last server time and never earlier than a floor kept in
 * shared preferences. onServerTime sets the offset between server and device clock. It then saves
 * the resulting time together with the current elapsed-since-boot reading and the boot id. now
 * returns device time plus offset, raised to that floor when the floor is later.
 */
package app.logging;

import android.content.SharedPreferences;

import util.SharedPrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

import app.kiosk.ElapsedRealtimeClock;

import kotlin.jvm.functions.Function0;

public final class TrustedClock {
    public final Function0 clock;
    public final ElapsedRealtimeClock elapsedClock;
    public final SharedPrefsHolder prefsHolder;
    /**
     * Compared with the stored boot id to decide whether elapsed time since the floor was saved
     * can be added to it.
     */
    public volatile String bootId;
    /**
     * Server minus device milliseconds; it stays zero until the first onServerTime.
     */
    public volatile long bootOffsetMs;

    public TrustedClock(SharedPrefsHolder sharedPrefsHolder) {
        ElapsedRealtimeClock elapsedRealtimeClock = ElapsedRealtimeClock.clock;
        MillisClock millisClock = MillisClock.instance;
        this.clock = millisClock;
        this.elapsedClock = elapsedRealtimeClock;
        this.prefsHolder = sharedPrefsHolder;
        this.bootId = "boot";
    }

    public static long computeTrustedMillis(TrustedClock trustedClock) {
        String currentBootId = trustedClock.bootId;
        Intrinsics.checkNotNullParameter(currentBootId, "bootId");
        long millis = ((Number) trustedClock.clock.invoke()).longValue() + trustedClock.bootOffsetMs;
        SharedPreferences prefs = trustedClock.prefsHolder.prefs;
        long storedTrustedMs = prefs.getLong("trusted", 0L);
        ClockFloor floor;
        // A missing or non-positive stored value means there is no floor.
        if (storedTrustedMs <= 0L) {
            floor = null;
        } else {
            String storedBootId;
            floor = new ClockFloor(storedTrustedMs, prefs.getLong("since_boot", 0L), (storedBootId = prefs.getString("boot", "")) == null ? "" : storedBootId);
        }
        if (floor != null) {
            long floorMs;
            if (Intrinsics.areEqual(floor.bootId, currentBootId)) {
                // Same boot: advance the stored floor by the time elapsed since it was recorded.
                floorMs = (((Number) trustedClock.elapsedClock.invoke()).longValue() - floor.sinceBootMs) + floor.trustedMs;
            } else {
                // On another boot the elapsed counter is not comparable, so the stored value
                // itself is the floor. Same-boot example: floor 1000 saved at elapsed 200, elapsed
                // now 500, giving a floor of 1300.
                floorMs = floor.trustedMs;
            }
            millis = Math.max(millis, floorMs);
        }
        return millis;
    }

    /**
     * The server's time (epoch ms) as a heartbeat brings it: the clock follows the server from now
     * on, and the result is stored, with this boot's elapsed time, as the floor no later reading
     * goes below.
     */
    public final void onServerTime(long serverMs) {
        this.bootOffsetMs = serverMs - ((Number) this.clock.invoke()).longValue();
        // This is computed after the offset is updated, so a server time behind the floor loses to
        // the floor, and the floor is saved again.
        long trustedMs = computeTrustedMillis(this);
        long sinceBootMs = ((Number) this.elapsedClock.invoke()).longValue();
        this.prefsHolder.prefs.edit().putLong("trusted", trustedMs).putLong("since_boot", sinceBootMs).putString("boot", this.bootId).apply();
    }

    public final Instant now() {
        Instant ofEpochMilli = Instant.ofEpochMilli(computeTrustedMillis(this));
        Intrinsics.checkNotNullExpressionValue(ofEpochMilli, "ofEpochMilli(...)");
        return ofEpochMilli;
    }
}
