package app.command;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure carrying only a reason. Two are equal when their reasons are equal, and toString prints
 * it as Failed.
 */
public final class ControlDown implements ControlFailure {

  public final String reason;

  public ControlDown(String reason) {
    // The reason must not be null, because hashCode reads it directly.
    Intrinsics.checkNotNullParameter(reason, "reason");
    this.reason = reason;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ControlDown)) {
      return false;
    }
    return Intrinsics.areEqual(this.reason, ((ControlDown) other).reason);
  }

  public final int hashCode() {
    return this.reason.hashCode();
  }

  public final String toString() {
    return "Failed(reason=" + this.reason + ")";
  }
}
