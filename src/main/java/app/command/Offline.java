/*
 * Connection state for being offline, holding a non-null reason and the time in milliseconds at
 * which a retry is due.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class Offline implements ConnectionState {

  public final String reason;
  public final long retryAtMs;

  public Offline(String reason, long retryAtMs) {
    Intrinsics.checkNotNullParameter(reason, "reason");
    this.reason = reason;
    this.retryAtMs = retryAtMs;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Offline)) {
      return false;
    }
    Offline that = (Offline) other;
    return Intrinsics.areEqual(this.reason, that.reason) && this.retryAtMs == that.retryAtMs;
  }

  public final int hashCode() {
    // The hash mixes reason and retry time, as equals needs both to match; the same reason with
    // another retry time counts as a different state.
    return Long.hashCode(this.retryAtMs) + (this.reason.hashCode() * 31);
  }

  public final String toString() {
    return "Offline(reason=" + this.reason + ", retryAtMs=" + this.retryAtMs + ")";
  }
}
