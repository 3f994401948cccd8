/*
 * Immutable socket result carrying a close code and a reason, with value equality over both fields
 * and a readable toString.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedResult implements SocketResult {

  public final int code;

  public final String reason;

  public ClosedResult(String reason, int code) {
    this.code = code;
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ClosedResult)) {
        return false;
      }
      ClosedResult that = (ClosedResult) other;
      if (this.code != that.code) {
        return false;
      }
      if (!Intrinsics.areEqual(this.reason, that.reason)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the code hash and the reason hash with the usual 31 multiplier, so results with
    // equal code and reason hash alike, matching equals.
    return (Integer.hashCode(this.code) * 31) + this.reason.hashCode();
  }

  @Override
  public final String toString() {
    return "Closed(code=" + this.code + ", reason=" + this.reason + ")";
  }
}
