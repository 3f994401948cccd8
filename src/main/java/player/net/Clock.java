/*
 * Holds one device time string, read from and written to JSON under the key device_time through
 * ClockSerializer, and compares instances by that string alone.
 */
package player.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Clock {
    public static final ClockCompanion Companion = new ClockCompanion();
    public final String deviceTime;

    /**
     * Decoder constructor; device_time is required, so bit 0 must be set.
     */
    public Clock(String deviceTime, int presentMask) {
        if (1 != (presentMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(presentMask, 1, ClockSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceTime = deviceTime;
    }

    /**
     * Direct constructor for code that builds a Clock itself; unlike the decoder constructor, it
     * runs no presence check.
     */
    public Clock(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Clock) && Intrinsics.areEqual(this.deviceTime, ((Clock) obj).deviceTime);
    }

    @Override
    public final int hashCode() {
        // Calls deviceTime.hashCode() directly, so this assumes deviceTime is non-null, while
        // equals tolerates null through areEqual.
        return this.deviceTime.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Clock(deviceTime=").append(this.deviceTime).append(")").toString();
    }
}
