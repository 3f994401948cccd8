/*
 * Heartbeat outcome for a failed attempt, holding a non-null reason; equality, hash and text form
 * all depend on that reason alone.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatFailure implements HeartbeatOutcome {

  public final String reason;

  public HeartbeatFailure(String reason) {
    // A null reason is rejected here, so hashCode can call the reason directly.
    Intrinsics.checkNotNullParameter(reason, "reason");
    this.reason = reason;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HeartbeatFailure)) {
      return false;
    }
    return Intrinsics.areEqual(this.reason, ((HeartbeatFailure) other).reason);
  }

  public final int hashCode() {
    return this.reason.hashCode();
  }

  public final String toString() {
    return "Failed(reason=" + this.reason + ")";
  }
}
