/*
 * Immutable record of a trusted wall-clock reading in epoch milliseconds, together with the
 * elapsed-since-boot time at which it was taken and the boot it belongs to. TrustedClock rebuilds
 * one from shared preferences and uses it as a lower bound for later readings.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class ClockFloor {
    public final String bootId;
    public final long sinceBootMs;
    public final long trustedMs;

    public ClockFloor(long trustedMs, long sinceBootMs, String bootId) {
        Intrinsics.checkNotNullParameter(bootId, "bootId");
        this.trustedMs = trustedMs;
        this.sinceBootMs = sinceBootMs;
        this.bootId = bootId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClockFloor)) {
            return false;
        }
        ClockFloor clockFloor = (ClockFloor) obj;
        if (this.trustedMs != clockFloor.trustedMs) {
            return false;
        }
        if (this.sinceBootMs != clockFloor.sinceBootMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bootId, clockFloor.bootId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (hash of trustedMs * 31 + hash of sinceBootMs) * 31 + hash of
        // bootId, which agrees with equals comparing all three fields.
        return this.bootId.hashCode() + (Long.hashCode(this.trustedMs) * 31 + Long.hashCode(this.sinceBootMs)) * 31;
    }

    @Override
    public final String toString() {
        return "Floor(trustedMs=" + this.trustedMs + ", sinceBootMs=" + this.sinceBootMs + ", bootId=" + this.bootId + ")";
    }
}
