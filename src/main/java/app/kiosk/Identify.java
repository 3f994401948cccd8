package app.kiosk;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the identify command shows: the screen's name and id, until untilMs.
 * Value holder compared field by field, so two instances with the same name, screenId and untilMs
 * are equal and interchangeable as map keys.
 */
public final class Identify {
    public final String name;
    public final String screenId;
    /**
     * Epoch milliseconds from System.currentTimeMillis; the timer measures against the same clock.
     */
    public final long untilMs;

    /**
     * untilMs comes first here, unlike the field and toString order.
     */
    public Identify(long untilMs, String name, String screenId) {
        this.name = name;
        this.screenId = screenId;
        this.untilMs = untilMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Identify other)) {
            return false;
        }
        // All three fields must match; name and screenId are compared null-aware, untilMs by exact
        // value.
        return Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.screenId, other.screenId)
                && this.untilMs == other.untilMs;
    }

    @Override
    public final int hashCode() {
        // Must use the same three fields as equals so equal instances always hash alike.
        return Long.hashCode(this.untilMs)
                + (this.name.hashCode() * 31 + this.screenId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Identify(name=" + this.name + ", screenId=" + this.screenId + ", untilMs=" + this.untilMs + ")";
    }
}
