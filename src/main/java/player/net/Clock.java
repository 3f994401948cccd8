package player.net;

public final class Clock {
    public static final ClockCompanion Companion = new ClockCompanion();
    public final String deviceTime;

    /**
     * Decoder constructor; device_time is required, so bit 1 must be set.
     */
    public Clock(String deviceTime, int presentMask) {
        if (1 != (presentMask & 1)) {
            E3.M_2.e(presentMask, 1, ClockSerializer.INSTANCE.d());
            throw null;
        }
        this.deviceTime = deviceTime;
    }

    /**
     * Direct constructor with no presence check.
     */
    public Clock(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Clock) && f3.h_2.a(this.deviceTime, ((Clock) obj).deviceTime);
    }

    @Override
    public final int hashCode() {
        return this.deviceTime.hashCode();
    }

    @Override
    public final String toString() {
        return B.n_2.j(new StringBuilder("Clock(deviceTime="), this.deviceTime, ")");
    }
}
