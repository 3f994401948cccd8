/*
 * Socket result describing a failure: the exception that was raised and, when one was available,
 * an HTTP status code.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements SocketResult {

  public final Exception error;
  public final Integer httpCode;

  public FailureResult(Exception error, Integer httpCode) {
    this.error = error;
    this.httpCode = httpCode;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof FailureResult)) {
        return false;
      }
      FailureResult that = (FailureResult) other;
      // Throwable does not override equals, so two results match only when they hold the very same
      // exception object.
      if (!this.error.equals(that.error)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.httpCode, that.httpCode)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.error.hashCode();
    Integer num = this.httpCode;
    // A null status adds 0 to the hash.
    return (result * 31) + (num == null ? 0 : num.hashCode());
  }

  @Override
  public final String toString() {
    return "Failure(error=" + error + ", httpCode=" + httpCode + ")";
  }
}
